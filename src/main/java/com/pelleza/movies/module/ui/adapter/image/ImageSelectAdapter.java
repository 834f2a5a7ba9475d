/*
 * RecyclerView adapter that shows one cell per picked image, plus a trailing add cell while fewer
 * than selectMax are held. Cells are built in code as an ImageView under a TextView mark, and one
 * view type serves both kinds, so each bind resets the text, colours, gravity and click listeners
 * of whatever cell it gets. The add cell calls the AdapterAddListener. An image's mark broadcasts
 * a delete request for that position and then reports the list to the ImageSelectListener.
 */
package com.pelleza.movies.module.ui.adapter.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images, each with a remove mark, followed by an add cell while fewer than
 * the maximum are picked.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdapterAddListener {
        void onAddClick();
    }

    public interface ImageSelectListener {
        void onImagesChanged(List<LocalMedia> selectedImages);
    }

    private final Context context;
    private final AdapterAddListener addListener;
    private ImageSelectListener selectListener;
    private final List<LocalMedia> images = new ArrayList<>();
    /**
     * Limit on the number of images before the add cell disappears; setSelectMax does not notify,
     * so the list must be refreshed after changing it.
     */
    private int selectMax = 9;

    public ImageSelectAdapter(Context context, AdapterAddListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setImageSelectListener(ImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public List<LocalMedia> getData() {
        return images;
    }

    public void setImages(List<LocalMedia> list) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // don't show. Neither this nor removeItem notifies the view, and removeItem ignores
        // out-of-range positions.
        images.clear();
        images.addAll(list);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
        }
    }

    private boolean isAddCell(int position) {
        return position == images.size();
    }

    @Override
    public int getItemCount() {
        // For example, selectMax 9 with 3 images gives 4 cells, the add cell being at position 3;
        // with 9 images there are 9 cells and no add cell.
        return images.size() < selectMax ? images.size() + 1 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The side is a quarter of the list's width less 20 px, so 1080 px gives 250 px. Before
        // the list is measured its width is 0, and 72 dp is used instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 - 20 : (int) (72 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        // The children are found by index, which relies on the order set in onCreateViewHolder:
        // image first, mark second.
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView mark = (TextView) cell.getChildAt(1);
        if (isAddCell(position)) {
            image.setImageDrawable(null);
            image.setBackgroundColor(Color.parseColor("#E5E5E5"));
            mark.setText("+");
            mark.setTextSize(28);
            mark.setTextColor(Color.parseColor("#888888"));
            ((FrameLayout.LayoutParams) mark.getLayoutParams()).gravity = Gravity.CENTER;
            cell.setOnClickListener(v -> addListener.onAddClick());
            mark.setOnClickListener(v -> addListener.onAddClick());
        } else {
            image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(context).load(images.get(position).getPath()).into(image);
            mark.setText(" × ");
            mark.setTextSize(16);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(Color.parseColor("#99000000"));
            ((FrameLayout.LayoutParams) mark.getLayoutParams()).gravity = Gravity.TOP | Gravity.END;
            cell.setOnClickListener(null);
            // The tapped position is read from the holder at click time rather than from the bind
            // argument, since earlier removals can have shifted it.
            mark.setOnClickListener(v -> {
                // Deleted as in the picker's preview: the screen's receiver drops the image and its path.
                int at = holder.getAdapterPosition();
                BroadcastManager.getInstance(context).sendBroadcast(new Intent("com.luck.picture.lib.action.delete_preview_position").putExtra("position", at));
                // Rebinds from that position to the end so the cells after it show their new
                // items.
                notifyItemRangeChanged(at, getItemCount());
                if (selectListener != null) {
                    // The listener gets the adapter's own list, the same object getData returns,
                    // not a copy.
                    selectListener.onImagesChanged(images);
                }
            });
        }
    }
}
