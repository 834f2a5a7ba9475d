/*
 * Item decoration that reserves size pixels under every item and paints that strip in one colour
 * across the list's width, less its padding. Code outside the package must go through Builder,
 * since the constructor is package-private.
 */
package com.pelleza.core.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and size between the rows of a vertical list.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    final Paint paint = new Paint();
    final int size;

    HorizontalDividerItemDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included, so a line also follows the final row.
        outRect.bottom = size;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers exactly the reserved gap, from the child's bottom edge to size
            // pixels below it.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder {

        private final Context context;
        private int color = 0xFFE5E5E5;
        /**
         * size is in raw pixels with no density scaling, so the default is one physical pixel.
         */
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorRes) {
            return color(colorRes);
        }

        public Builder color(int colorRes) {
            // Takes a colour resource id, not a colour value, and resolves it right away;
            // colorResId is the same call under another name.
            this.color = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(color, size);
        }
    }
}
