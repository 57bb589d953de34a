// Stand-in for RangeSeekBar (com.jaygoo.widget.SeekBar): one thumb of the range bar and its indicator text.
package com.jaygoo.widget;

/**
 * 范围条上的一个滑块。指示文字为 null 时按范围条的格式显示数值。
 */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    String indicatorText;
    float value;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
        rangeSeekBar.invalidate();
    }
}
