/*
 * Shows a product's spec choices, price, serial number and quantity controls inside GoodsActivity,
 * and resolves the chosen spec combination to one product entry. initView calls init, which reads
 * the goods id and the GoodSingle given through setGoods, fills the header views and then requests
 * the spec data. On success, initSpec builds one row of value chips per spec parent, preselects
 * the first value of each row and calls selectSpec. selectSpec turns selectedMap into a sorted
 * key, finds the matching product, updates the price, serial and cart button, passes the product
 * to the activity and posts sticky events. Chip clicks and the minus and plus buttons change the
 * selection or count and then call selectSpec again, while seckill pricing is read from and
 * written to goodsActivity.goodsActDetail.
 */
package com.bm.hongkongstore.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.SpecEvent;
import com.bm.hongkongstore.event.WheelEvent;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.FlowLayout;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecFragment extends BaseFragment implements View.OnClickListener {


    protected ViewGroup container;
    protected LayoutInflater inflater;
    private int goodsid;
    private GoodsActivity goodsActivity;
    GoodsActDetail fragment;

    @Bind(R.id.count_et)
    TextView count_et;          //数量
    @Bind(R.id.goodsSpec_ll)
    LinearLayout goodsSpec_ll;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    @Bind(R.id.addToCart_tv)
    TextView toCart;        //加入购物车
    /**
     * Must be set through setGoods before init runs; otherwise initDatas stops after reading
     * goodsid and no spec request is made.
     */
    private GoodSingle goods;

    private boolean hasSpec = false;
    private List<GoodSpec.DataBean.ProductListBean> proList = null;
    /**
     * Holds one entry per spec parent, because put replaces the value for an existing parent id.
     */
    private HashMap<Integer, Integer> selectedMap = new HashMap<>();       /*<spec_parent_id,spec_value_id>*/
    private List<GoodSpec.SpecParent> specList = null;
    /**
     * Stays null until selectSpec resolves a product; plus, minus and overSecKill fall back to
     * goods while it is null.
     */
    private GoodSpec.DataBean.ProductListBean thisGoods = null;


    public void initViewOper() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the layout params of the root view are not applied from a
        // container.
        return inflater.inflate(R.layout.fragment_goods_spec, null);
    }

    private void initSpec() {
        // With no spec parents, no rows are built and selectSpec is not reached from here.
        if (specList == null || specList.size() == 0) return;
        for (int i = 0; i < specList.size(); i++) {
            GoodSpec.SpecParent sp = specList.get(i);
            // attachToRoot is false because the row is added to goodsSpec_ll further down, at
            // index i.
            View item_spec = inflater.inflate(R.layout.item_goods_spec, container, false);
            TextView spec_name = (TextView) item_spec.findViewById(R.id.spec_name);
            spec_name.setText(specList.get(i).getSpecName());
            FlowLayout spec_value_layout = (FlowLayout) item_spec.findViewById(R.id.spec_value_layout);
            // The parent id stored as the tag is read back in onClick as the key into selectedMap.
            spec_value_layout.setTag(specList.get(i).getSpecParentId());
            for (int j = 0; j < sp.getValues().size(); j++) {
                GoodSpec.SpecParent.SpecValue sv = sp.getValues().get(j);
                TextView tv = new TextView(item_spec.getContext());
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.pd_black_68));
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.pd_style_c_bg);
                tv.setPadding(15, 5, 15, 5);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(5, 5, 5, 5);
                tv.setLayoutParams(lp);
                tv.setMinWidth(64);
                tv.setSingleLine(true);
                tv.setText(sv.getSpec_value());
                // The value id stored as the tag becomes the map value when this chip is clicked.
                tv.setTag(sv.getSpec_value_id());
                tv.setOnClickListener(this);
                // Selecting the first value of each parent gives every parent an entry before
                // selectSpec builds its key.
                if (j == 0) {
                    tv.setSelected(true);
                    selectedMap.put(sp.getSpecParentId(), sv.getSpec_value_id());
                }
                spec_value_layout.addView(tv, j);
            }
            goodsSpec_ll.addView(item_spec, i);
        }
        selectSpec();
    }

    /**
     * Builds a key from the current selection, matches it against each product's key built the
     * same way, and applies the matching product to the views, the activity and the event bus.
     */
    private void selectSpec() {
        // The key is the selected value ids sorted ascending, each followed by a comma, e.g. ids
        // 12 and 3 give "3,12,", so order of choice does not matter and 1 with 23 differs from 12
        // with 3.
        Integer valueId[] = new Integer[selectedMap.size()];   /*get selected values*/
        selectedMap.values().toArray(valueId);
        Arrays.sort(valueId);
        String currentSpecKey = "";      /*uniquely identifies specs by spec_value_id */
        for (int i = 0; i < valueId.length; i++) {
            currentSpecKey += valueId[i] + ",";
        }
        // If hasSpec is false or no product key matches, index 0 is used; when several products
        // match, the last one wins.
        int selectPosi = 0;         /*record the present position in product list*/
        if (hasSpec) {
            for (int i = 0; i < proList.size(); i++) {
                Integer productValueId[] = new Integer[proList.get(i).getSpecList().size()];
                for (int j = 0; j < proList.get(i).getSpecList().size(); j++) {
                    productValueId[j] = proList.get(i).getSpecList().get(j).getSpec_value_id();
                }
                Arrays.sort(productValueId);
                String productSpecKey = "";
                for (Integer id : productValueId) {
                    productSpecKey += id + ",";
                }
                if (currentSpecKey.equals(productSpecKey)) {
                    selectPosi = i;
                }
            }
        }
        // Nothing to resolve until the spec request has supplied a non-empty product list.
        if (proList == null || proList.isEmpty()) return;
        GoodSpec.DataBean.ProductListBean productListBean = proList.get(selectPosi);
        // A promotion price from the activity takes precedence over the product's own price.
        if (goodsActivity.goodsActDetail.promotionPrice == null)
            price_tv.setText(String.format("%.2f", productListBean.getPrice()));
        else
            price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
        sn_tv.setText("商品编号:" + productListBean.getSn());
        // The current count text becomes the product's buy count, with 1 passed as the fallback
        // argument to the parse helper.
        productListBean.setBuyCount(AndroidUtils.toInt(count_et.getText().toString(), 1));
        thisGoods = productListBean;
        // With zero stock, the count resets to 1 and the cart button is greyed out and made
        // unclickable.
        if (thisGoods.getEnable_quantity() == 0) {
            count_et.setText("1");
            toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // Sticky posting lets subscribers that register later still receive the latest selected
        // product.
        EventBus.getDefault().postSticky(new SpecEvent(productListBean));
        goodsActivity.setSpecGoods(productListBean);
        EventBus.getDefault().postSticky(new WheelEvent(false));
    }

    @OnClick(R.id.addToCart_tv)
    void addToCart() {
        goodsActivity.addToCart();
    }

    //===========================================


    public void init() {
        // Stored for initSpec, which inflates one row per spec parent from it.
        inflater = LayoutInflater.from(getContext());
        initDatas();
        initViewOper();
    }


    public void initDatas() {
        goodsActivity = (GoodsActivity) getActivity();
        // The id comes from the Application store and is 0 when absent; the cast expects an
        // Integer value.
        goodsid = Application.get("goodsid", false) != null ? (int) Application.get("goodsid", false) : 0;
        if (goods == null) return;
        sn_tv.setText("商品编号:" + goods.getData().getSn());
        // Glide shows the loading drawable while fetching and the error drawable if the load
        // fails.
        Glide.with(getActivity()).load(goods.getData().getThumbnail()).crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).into(thumbnail_iv);
        if (goodsActivity.goodsActDetail.promotionPrice == null)
            price_tv.setText(String.format("￥%.2f", goods.getData().getPrice()));
        else
            price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
        // Zero stock shows a count of 0 and disables the cart button.
        if (goods.getData().getEnable_quantity() == 0) {
            count_et.setText("0");
            toCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // The request runs asynchronously, so the spec rows appear only after Success is called.
        DataUtils.getGoodSpec("" + goodsid, new DataUtils.Get<GoodSpec>() {

            @Override
            public void Errors(Throwable e) {
                // The failure path posts the same WheelEvent(false) as the success path, so
                // subscribers receive it either way.
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }

            @Override
            public void Success(GoodSpec goodSpec) {
                proList = goodSpec.getData().getProductList();
                specList = goodSpec.getData().getSpecList();
                // hasSpec is true only when have_spec equals 1; otherwise selectSpec skips
                // matching and uses the first product.
                hasSpec = goodSpec.getData().getHave_spec() == 1;
                initSpec();
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }
        });
    }

    @OnClick(R.id.minus_ib)
    void minus() {
        // A count text that is not a number makes Integer.valueOf throw.
        int count = Integer.valueOf(count_et.getText().toString());
        // The count never drops below 1: for example, 3 becomes 2 and 1 stays 1.
        count_et.setText(count > 1 ? count - 1 + "" : "1");
        // Re-running selectSpec stores the new count as the product's buy count and refreshes
        // thisGoods.
        selectSpec();
        if (thisGoods == null) return;
        // A secKillNum of -1 means no seckill. Otherwise a count at or below the limit restores
        // the promotion price: with a limit of 2, going from 3 down to 2 switches back to the
        // promotion.
        if (Integer.valueOf(count_et.getText().toString().trim()) <= goodsActivity.goodsActDetail.secKillNum && goodsActivity.goodsActDetail.secKillNum != -1) {
            price_tv.setText(goodsActivity.goodsActDetail.promotionPrice);
            goodsActivity.goodsActDetail.promotionConfig(true);
        } else {
            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked chip's parent is the FlowLayout whose tag holds the spec parent id.
        FlowLayout family = (FlowLayout) v.getParent();
        // Only chips in this same row are deselected, so choices in other spec rows stay as they
        // are.
        for (int i = 0; i < family.getChildCount(); i++) {      /*deal with those before selecting*/
            TextView beforeSelect = (TextView) family.getChildAt(i);
            if (beforeSelect.isSelected()) {
                beforeSelect.setSelected(false);
                // Removal uses this group's parent id, the key selectedMap is keyed by.
                selectedMap.remove(family.getTag());
            }
        }
        TextView present = (TextView) v;    /*deal with present*/
        present.setSelected(true);
        Integer specParentId = (Integer) family.getTag();
        Integer specValuId = (Integer) present.getTag();
        // put replaces the earlier choice for this parent, which keeps one value per parent.
        selectedMap.put(specParentId, specValuId);
        selectSpec();
    }

    @OnClick(R.id.plus_ib)
    void plus() {
        // Both sources of the stock limit are missing, so nothing can be checked.
        if (thisGoods == null && goods == null) return;
        // The stock limit comes from thisGoods, or from goods before a spec product is resolved.
        // With a stock of 5, a count of 5 shows the toast and stays at 5, while a count of 4
        // becomes 5.
        if ((thisGoods == null ? goods.getData().getEnable_quantity() : thisGoods.getEnable_quantity()) <= Integer.parseInt(count_et.getText().toString())) {
            toastL("已超出可买数量！");
        } else
            count_et.setText(Integer.parseInt(count_et.getText().toString()) + 1 + "");
        selectSpec();
        if (thisGoods == null) return;
        // Once the count passes a seckill limit other than -1, the regular price returns; with a
        // limit of 2, going from 2 up to 3 ends the promotion pricing.
        if (Integer.valueOf(count_et.getText().toString().trim()) > goodsActivity.goodsActDetail.secKillNum && goodsActivity.goodsActDetail.secKillNum != -1) {
            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));
            goodsActivity.goodsActDetail.promotionConfig(false);
        }
    }


    public void setGoods(GoodSingle goods) {
        this.goods = goods;
    }

    @Override
    public void destory() {

    }

    /**
     * Ends the seckill: restores the selected product's regular price and clears the promotion so
     * later count changes use normal pricing.
     */
    public void overSecKill() {
        // Uses the resolved product's price when there is one, otherwise the base goods price; one
        // of the two must be non-null.
        price_tv.setText(String.format("%.2f", thisGoods == null ? goods.getData().getPrice() : thisGoods.getPrice()));
        goodsActivity.goodsActDetail.promotionPrice = null;
        goodsActivity.goodsActDetail.secKillNum = -1;
    }
}
