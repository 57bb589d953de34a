package com.lorronia.fangfaner.view.bannerView;

/**
 * The axis along which a DiscreteScrollView pages.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
