/*
 * Stand-in for the Android-PickerView library (com.bigkoo:pickerview), which is not served here:
 * an item that a picker can list, by the text it shows.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
