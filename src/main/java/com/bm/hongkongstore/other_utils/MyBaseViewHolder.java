/*
 * Extends the adapter library's view holder with chainable setters for visibility, enabled and
 * clickable state, plus two reflective copiers between a model object and the IBaseWidget views
 * under a layout. Both copiers walk the view tree depth first and match each widget to the model
 * field whose name the widget reports, one copying field values into widgets and the other copying
 * widget values back into fields.
 */
package com.bm.hongkongstore.other_utils;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sobot.chat.utils.StringUtils;

import java.lang.reflect.Field;

public class MyBaseViewHolder extends BaseViewHolder {

    public MyBaseViewHolder(View view) {
        super(view);
    }

    /**
     * 设置是否显示该View,主要关注布局上的表现：
     *
     * @param viewId
     * @param flag
     * @return
     */
    public MyBaseViewHolder setVisibleGone(@IdRes int viewId, boolean flag) {
        // GONE also frees the view's layout space, unlike INVISIBLE, so neighbouring views move in
        // when flag is false.
        getView(viewId).setVisibility(flag ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置该item是否显示：
     */
    public MyBaseViewHolder setItemViewVisible(boolean isVisible) {
        // The item view must be attached to a RecyclerView for this cast. Hiding alone would leave
        // the row's space in the list, so the size is forced to 0x0, and showing restores
        // match-parent width and wrap-content height.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isVisible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * setEnabled
     */
    public MyBaseViewHolder setEnabled(@IdRes int viewId, boolean flag) {
        View view = getView(viewId);
        view.setEnabled(flag);
        return this;
    }

    /**
     * clickable
     */
    public MyBaseViewHolder setClickable(@IdRes int viewId, boolean flag) {
        View view = getView(viewId);
        view.setClickable(flag);
        return this;
    }

    /**
     *  把model中与控件名同名的字段值写入控件（泛型）
     */
        public <T> void setModelValueToViews(ViewGroup rootLayout, T model) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            // A child that is a ViewGroup is always descended into, even if it also implements
            // IBaseWidget.
            if (rootLayout.getChildAt(i) instanceof ViewGroup) {
                setModelValueToViews((ViewGroup) rootLayout.getChildAt(i), model);
            } else if (rootLayout.getChildAt(i) instanceof IBaseWidget) {
                String viewNamge = ((IBaseWidget) rootLayout.getChildAt(i)).getViewNamge();
                // An empty name returns from this level entirely, so the remaining siblings in
                // this group are not visited.
                if (StringUtils.isEmpty(viewNamge))
                    return;
                Class<?> classType = model.getClass();
                Field cField;
                try {
                    // getDeclaredField searches only the model's own class, not its superclasses;
                    // a missing field is logged and the loop moves on. The field must hold a
                    // String or null to pass the cast below.
                    cField = classType.getDeclaredField(viewNamge);
                    cField.setAccessible(true);
                    ((IBaseWidget) rootLayout.getChildAt(i)).setValueToView((String) cField.get(model));
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public <T> void setViewsValueToModel(ViewGroup rootLayout, T model) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            if (rootLayout.getChildAt(i) instanceof ViewGroup) {
                setViewsValueToModel((ViewGroup) rootLayout.getChildAt(i), model);
            } else if (rootLayout.getChildAt(i) instanceof IBaseWidget) {
                String viewNamge = ((IBaseWidget) rootLayout.getChildAt(i)).getViewNamge();
                if (StringUtils.isEmpty(viewNamge))
                    return;
                Class<?> classType = model.getClass();
                Field cField;
                try {
                    cField = classType.getDeclaredField(viewNamge);
                    cField.setAccessible(true);
                    // The widget's value must be assignable to the field's declared type.
                    cField.set(model, ((IBaseWidget) rootLayout.getChildAt(i)).getViewToValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
