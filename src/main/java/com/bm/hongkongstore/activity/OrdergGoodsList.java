/*
 * Shows the goods of the current checkout as one flat list under a count line. initData takes the
 * carts that another page stored in Application under "orderData" and removes them there. It joins
 * each cart's product list into one list and hands that list to CheckoutGoodsAdapter. The back
 * arrow wired in initOper closes the page.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.CheckoutGoodsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.CartModel;

import java.util.ArrayList;

/**
 * 填写订单页的商品清单：列出本次结算的全部商品（填写订单页放在 "orderData" 下的购物车数据）
 */
public class OrdergGoodsList extends BaseActivity {

    private ImageView back_iv;
    private TextView title_tv;
    private TextView goodsCount_tv;
    private ListView goods_lv;

    @Override
    protected int getLay() {
        return R.layout.order_goods_list_act;
    }

    @Override
    protected void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        goodsCount_tv = (TextView) findViewById(R.id.goodsCount_tv);
        goods_lv = (ListView) findViewById(R.id.goods_lv);
    }

    @Override
    protected void initData() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.order_goods_list_title));
        // The value is read with remove set to true, so it can be read only once. A second run of
        // initData finds null and shows an empty list with a count of 0.
        ArrayList<CartModel> orderData = (ArrayList<CartModel>) Application.get("orderData", true);
        ArrayList<CartModel.ProductListBean> goodsList = new ArrayList<>();
        // A null order list or a null product list is skipped. For example, two carts holding 2
        // and 3 products give 5 rows and a count of 5.
        if (orderData != null) {
            for (CartModel cart : orderData) {
                if (cart.getProductList() != null) {
                    goodsList.addAll(cart.getProductList());
                }
            }
        }
        goodsCount_tv.setText(String.format(getString(R.string.string_g_j), goodsList.size()));
        goods_lv.setAdapter(new CheckoutGoodsAdapter(this, goodsList));
    }

    @Override
    protected void initOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }
}
