// Stand-in for Android-PickerView's wheel data interface (com.contrarywind.interfaces.IPickerViewData).
package com.contrarywind.interfaces;

/**
 * 滚轮上显示的一项
 */
public interface IPickerViewData {
    String getPickerViewText();
}
