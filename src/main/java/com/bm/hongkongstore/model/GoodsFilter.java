/*
 * Describes one filter group with its name, type and allowed values. selectedValue is the only
 * mutable field. It starts null, and the caller sets it to the chosen value. Nothing here checks
 * that the chosen value belongs to values.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 筛选项
 */
public class GoodsFilter {

    private String name;
    private String type;
    private List<GoodsFilterValue> values;
    private GoodsFilterValue selectedValue;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<GoodsFilterValue> getValues() {
        return values;
    }

    public GoodsFilterValue getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(GoodsFilterValue selectedValue) {
        this.selectedValue = selectedValue;
    }
}
