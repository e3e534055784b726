/*
 * Stand-in for the district selector library (com.enation.javashop.districtselectorview), which
 * is not served here: a region that DistrictSelectorView lists, by its shown name and its level
 * (0 province, 1 city, 2 district, 3 town).
 */
package com.enation.javashop.districtselectorview.model;

public interface BaseRagionModel {

    String getPickerName();

    int getType();
}
