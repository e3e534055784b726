/*
 * Sets MyQRCodeActivity's imgQrcode field to the img_qrcode view on bind and clears it on unbind;
 * a missing id makes bind fail with a message naming the field.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyQRCodeActivity$$ViewBinder<T extends MyQRCodeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode'");
		target.imgQrcode = finder.castView(view, R.id.img_qrcode, "field 'imgQrcode'");
	}

	@Override
	public void unbind(T target) {
		target.imgQrcode = null;
	}
}
