/*
 * Holds one image address for a preview; the getter returns "" instead of null and the setter
 * chains.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

/**
 * 预览bean
 */
public class IMPreviewBean implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public IMPreviewBean setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
