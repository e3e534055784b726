/*
 * Contract for form widgets: value access, a name, permission-based visibility, a hint and a flag.
 */
package com.bm.hongkongstore.other_utils;

/**
 * 添加所有基类控件必须要实现的方法
 */

public interface IBaseWidget {

    void setValueToView(String value);
    String getViewToValue();
    String getViewNamge();
    void setViewPermissionVisibility(boolean isPermission);
    String getShowHit();

    boolean isBx();

}
