package com.lorronia.fangfaner.view;

/**
 * Holds a display label with its code. Both start as null.
 */
public class CodeLabel {
    private String label;
    private String code;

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
}
