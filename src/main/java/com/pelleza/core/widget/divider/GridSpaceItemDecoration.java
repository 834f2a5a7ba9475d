/*
 * Item decoration that spreads one spacing value over the columns of a GridLayoutManager, so that
 * every cell loses the same width and the columns stay equal. Any other layout manager gets no
 * offsets.
 */
package com.pelleza.core.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid, and around it when includeEdge is set. Items before
 * startFrom (a header) get none.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private int startFrom;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setStartFrom(int startFrom) {
        this.startFrom = startFrom;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position counts from startFrom, so header items come out negative and are skipped,
        // while the span index is looked up with the full adapter position.
        int position = parent.getChildAdapterPosition(view) - startFrom;
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        int column = manager.getSpanSizeLookup().getSpanIndex(position + startFrom, spanCount);
        if (includeEdge) {
            // With edges, each cell's left and right add up to spacing plus spacing/spanCount. For
            // example, spacing 30 over 3 columns gives 30/10, 20/20 and 10/30, which is 40 px per
            // cell, with a bottom gap under every row and no top gap.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.bottom = spacing;
        } else {
            // Without edges, the outer sides get 0 and each cell loses the same width. For
            // example, spacing 30 over 3 columns gives 0/20, 10/10 and 20/0, and items from index
            // spanCount on (the second row, when each item takes one span) get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
