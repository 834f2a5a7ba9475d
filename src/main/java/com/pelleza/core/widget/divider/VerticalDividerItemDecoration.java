/*
 * Item decoration that reserves one pixel to the right of every item and fills it with a colour,
 * for lists laid out side by side. Code outside the package must build it through Builder.
 */
package com.pelleza.core.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour at the right edge of each item, between the columns of a list.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    VerticalDividerItemDecoration(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The width is a fixed single pixel, with no density scaling and no setter to change it.
        outRect.right = 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints over the reserved pixel column for the child's full height.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
        }
    }

    public static class Builder {

        private final Context context;
        private int color = 0xFFE5E5E5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            // Expects a colour resource id and resolves it at once.
            this.color = context.getResources().getColor(colorRes);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(color);
        }
    }
}
