/*
 * Lays out up to nine thumbnails in three columns of equal square cells. setAdapter rebuilds the
 * children from the adapter's items and drops any after the ninth. It hands each new cell and its
 * thumbnail url to the one ImageLoader that every instance shares through setImageLoader.
 * onMeasure sizes each cell from the given width and sets the height from the row count. onLayout
 * places the cells row by row with the same size and gap, so both must keep using cellSize.
 */
package com.pelleza.movies.mvp.ui.viewpager.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;

import java.util.List;

/**
 * Up to nine images in a grid of three columns of square cells.
 */
public class NineGridViewGroup extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    /**
     * This field is static, so it must be set before setAdapter runs. Cells made while it is null
     * stay empty, and setting it later does not fill them.
     */
    private static ImageLoader imageLoader;
    private final int spacing;

    public NineGridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells is 4dp converted to pixels, for example 12 at density 3.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setAdapter(SampleAdapter adapter) {
        removeAllViews();
        List<ForSampleItem> items = adapter.getItems();
        for (int i = 0; i < Math.min(items.size(), MAX); i++) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cell);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), cell, items.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // A width of 1080 with spacing 12 gives (1080 − 24) / 3 = 352. Integer division leaves any
        // remainder unused at the right edge.
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up, so seven cells need (7 + 2) / 3 = 3 rows and a height of 3 × 352 + 2 × 12 =
        // 1080. With no cells the height is 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cell 4 falls in column 1 and row 1, so both its left and its top are 352 + 12 = 364.
            int left = (i % COLUMNS) * (cell + spacing);
            int top = (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
