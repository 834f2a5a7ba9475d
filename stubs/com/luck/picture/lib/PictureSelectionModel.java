// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The result is the earlier selection plus the folder's further images, by name, up to
 * maxSelectNum; with no image to offer the pick is cancelled.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 9;
    private final List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * The engines and the orientation go unused because this stub shows no screen; PictureSelector
     * uses them to display its gallery.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) { return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { return this; }
    public PictureSelectionModel maxSelectNum(int max) { this.maxSelectNum = max; return this; }
    /**
     * This stub never compresses, whatever is passed, while PictureSelector compresses picked
     * images when asked.
     */
    public PictureSelectionModel isCompress(boolean compress) { return this; }
    public PictureSelectionModel compressQuality(int quality) { return this; }

    public PictureSelectionModel selectionData(List<LocalMedia> selected) {
        selection.clear();
        if (selected != null) {
            selection.addAll(selected);
        }
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return selectionData(selected);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> result = new ArrayList<>(selection.subList(0, Math.min(selection.size(), maxSelectNum)));
        File[] files = new File(System.getProperty("picture.gallery", System.getProperty("user.home") + "/Pictures")).listFiles(
                file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                LocalMedia media = new LocalMedia(file.getAbsolutePath());
                if (result.size() < maxSelectNum && !result.contains(media)) {
                    result.add(media);
                }
            }
        }
        boolean picked = result.size() > selection.size();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked) {
                listener.onResult(result);
            } else {
                listener.onCancel();
            }
        });
    }
}
