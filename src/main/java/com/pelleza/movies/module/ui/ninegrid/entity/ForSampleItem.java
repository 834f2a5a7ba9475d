/*
 * Image entry with a fixed thumbnail URL and a full-image URL that can be replaced later.
 */
package com.pelleza.movies.module.ui.ninegrid.entity;

/**
 * One image of a nine-grid: the thumbnail shown in the cell and the full image.
 */
public class ForSampleItem {

    private final String thumbnailUrl;
    private String imageUrl;

    public ForSampleItem(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        // The full image equals the thumbnail until setImageUrl replaces it; for example, new
        // ForSampleItem(u) returns u from both getters.
        this.imageUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
