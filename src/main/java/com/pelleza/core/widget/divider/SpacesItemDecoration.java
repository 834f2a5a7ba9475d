/*
 * Item decoration that leaves a gap under each row in the middle of the list and fills it with a
 * colour. setParam must be called first, since space stays 0 until then. setNoShowDivider sets how
 * many rows at each end are skipped, and offsets and drawing both go through hasDivider, so the
 * gaps and the painted lines always match.
 */
package com.pelleza.core.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured gap below each row of a list, left out for the given number of header and footer
 * rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint();
    private int space;
    private int headers;
    private int footers;

    public SpacesItemDecoration(Context context) {
        this.context = context;
    }

    public SpacesItemDecoration setParam(int colorRes, int space) {
        this.paint.setColor(context.getResources().getColor(colorRes));
        // space is given in dp and cast to whole pixels, dropping the fraction; for example, 1 dp
        // at density 2.75 gives 2 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public SpacesItemDecoration setNoShowDivider(int headers, int footers) {
        this.headers = headers;
        this.footers = footers;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Positions from headers up to count minus footers get a gap; for example, 10 items with 1
        // header and 2 footers give gaps to positions 1 through 7. Without an adapter the count is
        // 0 and no row gets one.
        return position >= headers && position < count - footers;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.bottom = space;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + space, paint);
            }
        }
    }
}
