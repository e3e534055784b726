/*
 * Hosts the cart screen: on creation it adds a CartFragment into the main frame, and a static flag
 * in Constants is set to true whenever this screen pauses and reset to false once it is destroyed.
 * Back presses close the whole activity rather than popping the fragment.
 */
package com.bm.hongkongstore.activity;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.fragment.CartFragment;

/**
 * 购物车
 * */
public class CartActivity extends BaseActivity {

	// 购物车Fragment
	private CartFragment cartFragment;

	@Override
	protected void initView() {

		init();

	}

	@Override
	protected int getLay() {

		return R.layout.cart_lay;

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initOper() {

	}

	@Override
	public void onBackPressed() {

		// Closes the activity directly, so the fragment back-stack entry added in initDatas is
		// never popped on its own.
		popActivity() ;

	}

	protected void init() {

		initDatas();
		initViewOper();

	}

	public void initDatas() {

		// Reuses an existing fragment if one is already held, so calling this twice does not
		// create a second CartFragment instance.
		if (cartFragment == null) {

			cartFragment = new CartFragment();

		}

		// commitAllowingStateLoss lets the transaction go through even after the activity's state
		// has been saved, where a plain commit would throw.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.main_frame, cartFragment).addToBackStack(null)
				.commitAllowingStateLoss();

	}

	public void initViewOper() {

	}
	
	@Override
	protected void onPause() {

		super.onPause();

		// The flag stays true from the first pause until onDestroy clears it, so it is also true
		// while this screen sits in the background.
		Constants.goCarActivity = true;

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// 关闭购物车界面
		Constants.goCarActivity = false;

	}

}
