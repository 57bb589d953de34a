package com.lorronia.fangfaner.view;

/**
 * Holds a display label with its code. Both start as null. As an item of MarqueeView it holds a
 * name and an image URL.
 */
public class CodeLabel {
    private String label;
    private String code;
    private String name;
    private String imageUrl;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
