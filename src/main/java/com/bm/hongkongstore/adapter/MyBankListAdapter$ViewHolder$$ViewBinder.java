/*
 * Connects the six widget fields of a MyBankListAdapter row holder to the views with matching ids
 * in a row layout, and nulls them in unbind. findRequiredView fails with the quoted description
 * when an id is missing, and castView fails when a view is not of the field's type. The layout and
 * the holder must therefore agree.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyBankListAdapter$ViewHolder$$ViewBinder<T extends MyBankListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_bank_logo, "field 'imgBankLogo'");
        target.imgBankLogo = finder.castView(view, R.id.img_bank_logo, "field 'imgBankLogo'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvBankAccount = finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
        view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'");
        target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
        view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
        target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    }

    /**
     * Releases the holder's view references; the fields must be bound again before they are used.
     */
    @Override
    public void unbind(T target) {
        target.imgBankLogo = null;
        target.tvBankName = null;
        target.tvBankAccount = null;
        target.cbDefault = null;
        target.llDefault = null;
        target.llDelete = null;
    }
}
