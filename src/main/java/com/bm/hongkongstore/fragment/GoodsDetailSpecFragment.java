/*
 * Shows one product's price, serial number, thumbnail and buy count, and resolves the chosen spec
 * values to a single product variant. initView leads to initDatas, which fills the header from the
 * goods given to setGoods and then fetches spec data asynchronously. On success initSpec builds
 * one row of tappable values per spec. Every value tap, count change and editor Done calls
 * selectSpec. It stores the matched variant in thisGoods, refreshes price and cart state, and
 * posts sticky SpecEvent and WheelEvent. The host GoodsDetailActivity shares promotionPrice and
 * secKillNum with this class, and a secKillNum of -1 skips all limit checks.
 */
package com.bm.hongkongstore.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.SpecEvent;
import com.bm.hongkongstore.event.WheelEvent;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.KeyboardUtil;
import com.bm.hongkongstore.view.FlowLayout;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailSpecFragment extends BaseFragment implements View.OnClickListener {

    protected ViewGroup container;

    GoodsActDetail fragment;

    @Bind(R.id.count_et)
    EditText count_et;
    @Bind(R.id.goodsSpec_ll)
    LinearLayout goodsSpec_ll;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    @Bind(R.id.addToCart_tv)
    TextView toCart;

    private GoodSingle goods;
    private GoodsDetailActivity goodsActivity;

    protected LayoutInflater inflater;
    /**
     * Read from the Application store under "goodsid", or 0 when nothing is stored there. It is
     * sent as a string to the spec request.
     */
    private int goodsid;

    /**
     * Set from have_spec == 1. While false, selectSpec skips matching and always takes the first
     * product.
     */
    private boolean hasSpec = false;
    /**
     * Null until the spec request succeeds. Until then selectSpec returns at once.
     */
    private List<GoodSpec.DataBean.ProductListBean> proList = null;
    /**
     * Maps a spec parent id to the chosen value id, with one entry per row. Its values, sorted,
     * are compared with each product's spec value ids.
     */
    private HashMap<Integer, Integer> selectedMap = new HashMap<>();
    private List<GoodSpec.SpecParent> specList = null;
    /**
     * Holds the variant last resolved by selectSpec. While it is null, stock and price fall back
     * to goods.getData().
     */
    private GoodSpec.DataBean.ProductListBean thisGoods = null;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        // Runs only for IME_ACTION_DONE. Any other editor action falls through and returns false.
        count_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String count = count_et.getText().toString().trim();
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // An empty or zero count shows a toast and stops before any stock check.
                        if (TextUtils.isEmpty(count) || Integer.parseInt(count) == 0) {
                            toastS("\u8bf7\u8f93\u5165\u6570\u91cf\uff01");
                            return false;
                        }
                        Integer num = thisGoods == null ? goods.getData().getEnable_quantity() : thisGoods.getEnable_quantity();
                        // A count at or above stock is rejected. For example, with stock 5 a typed
                        // 5 is reset to the variant's stored buy count, or to "1" while no variant
                        // is resolved.
                        if (num <= Integer.parseInt(count_et.getText().toString())) {
                            toastL("\u5df2\u8d85\u51fa\u53ef\u4e70\u6570\u91cf\uff01");
                            count = thisGoods == null ? "1" : thisGoods.getBuyCount() + "";
                            count_et.setText(count);
                        } else {
                            // Writes back the parsed number, so a typed "007" becomes "7".
                            count_et.setText((Integer.parseInt(count) + 0) + "");
                        }
                        selectSpec();
                        // Compares the possibly reset count with the seckill limit. Above it, the
                        // regular variant price is shown and the activity is told the promotion no
                        // longer applies.
                        if (Integer.valueOf(count) > goodsActivity.secKillNum && goodsActivity.secKillNum != -1) {
                            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));
                            goodsActivity.promotionConfig(false);
                        }
                        break;
                }
                return false;
            }
        });
        // When the keyboard hides, the field is restored to the buy count stored by the last
        // selectSpec. Any edit not confirmed with Done is discarded.
        KeyboardUtil.setListener(goodsActivity, new KeyboardUtil.SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (thisGoods != null) {
                    count_et.setText(thisGoods.getBuyCount() + "");
                }
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_spec, null);
        return view;
    }

    private void initSpec() {
        // Runs before selectedMap is filled, so the first product is shown until the defaults
        // below are applied and the selection is resolved again.
        selectSpec();
        // With no spec rows, the product chosen by the first call stays shown.
        if (specList == null || specList.size() == 0) {
            return;
        }
        for (int i = 0; i < specList.size(); i++) {
            GoodSpec.SpecParent parent = specList.get(i);
            // Each spec parent gets its own row. Its FlowLayout is tagged with the parent id,
            // which onClick reads as the map key.
            View specView = inflater.inflate(R.layout.item_goods_spec, container, false);
            ((TextView) specView.findViewById(R.id.spec_name)).setText(specList.get(i).getSpecName());
            FlowLayout layout = (FlowLayout) specView.findViewById(R.id.spec_value_layout);
            layout.setTag(specList.get(i).getSpecParentId());
            for (int u = 0; u < parent.getValues().size(); u++) {
                GoodSpec.SpecParent.SpecValue value = parent.getValues().get(u);
                TextView textView = new TextView(specView.getContext());
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.pd_black_68));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.pd_style_c_bg);
                textView.setPadding(15, 5, 15, 5);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 5, 5, 5);
                textView.setLayoutParams(params);
                textView.setMinWidth(64);
                textView.setSingleLine(true);
                textView.setText(value.getSpec_value());
                // The value id is kept as the tag, and onClick casts both tags back to Integer.
                textView.setTag(value.getSpec_value_id());
                textView.setOnClickListener(GoodsDetailSpecFragment.this);

                // The first value in every row starts selected and recorded, so selectedMap holds
                // an entry per row before the final match.
                if (u == 0) {
                    textView.setSelected(true);
                    selectedMap.put(parent.getSpecParentId(), value.getSpec_value_id());
                }
                layout.addView(textView, u);
            }
            goodsSpec_ll.addView(specView, i);
        }
        // Resolves again now that every row has a default, for example {parent 7 → value 12,
        // parent 9 → value 3}.
        selectSpec();
    }

    /**
     * Finds the product whose spec value ids equal the current selection, ignoring order. Both
     * sides are sorted and joined with a comma after each, e.g. {12, 3} gives "3,12,". It then
     * refreshes price, serial, stock state and listeners.
     */
    private void selectSpec() {
        if (proList == null || proList.isEmpty()) {
            return;
        }
        // Stays 0 when nothing matches, so an unmatched selection shows the first product. When
        // several products match, the last one wins.
        int index = 0;
        Integer[] sele_arr = new Integer[selectedMap.size()];
        selectedMap.values().toArray(sele_arr);
        Arrays.sort(sele_arr);
        String select_array = "";

        for (int i = 0; i < sele_arr.length; i++) {
            select_array += sele_arr[i] + ",";
        }
        if (hasSpec) {
            for (int i = 0; i < proList.size(); i++) {
                Integer[] spec_arr = new Integer[proList.get(i).getSpecList().size()];
                for (int u = 0; u < proList.get(i).getSpecList().size(); u++) {
                    spec_arr[u] = proList.get(i).getSpecList().get(u).getSpec_value_id();
                }
                Arrays.sort(spec_arr);
                String spec_array = "";
                for (int y : spec_arr) {
                    spec_array += y + ",";
                }
                if (select_array.equals(spec_array)) {
                    index = i;
                }
            }
        }
        // proList holds at least one product here, as an empty or missing list returns above.
        final GoodSpec.DataBean.ProductListBean goods = proList.get(index);
        // A promotion price set on the activity takes precedence over the variant price.
        if (goodsActivity.promotionPrice == null) {
            price_tv.setText(String.format("%.2f", goods.getPrice()));
        } else {
            price_tv.setText(goodsActivity.promotionPrice);
        }
        sn_tv.setText("\u5546\u54c1\u7f16\u53f7:" + goods.getSn());
        // Copies the field's count into the variant. Text that does not parse becomes 1.
        goods.setBuyCount(AndroidUtils.toInt(count_et.getText().toString(), 1));
        thisGoods = goods;
        // An out-of-stock variant resets the count to "1" and disables the cart button. A variant
        // with stock re-enables it.
        if (thisGoods.getEnable_quantity() == 0) {
            count_et.setText("1");
            toCart.setEnabled(false);
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setEnabled(true);
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // Both events are sticky, so subscribers registering later still receive the latest
        // variant and wheel state.
        EventBus.getDefault().postSticky(new SpecEvent(goods));
        goodsActivity.setSpecGoods(goods);
        EventBus.getDefault().postSticky(new WheelEvent(false));
    }

    @OnClick(R.id.addToCart_tv)
    void addToCart() {
        goodsActivity.addToCart();
    }

    public void init() {
        inflater = LayoutInflater.from(getContext());
        initDatas();
    }

    @Override
    public void destory() {

    }

    public void initDatas() {
        // Every other method relies on this cast, so the host must be a GoodsDetailActivity.
        goodsActivity = (GoodsDetailActivity) getActivity();
        goodsid = Application.get("goodsid", false) == null ? 0 : (int) Application.get("goodsid", false);
        // Without setGoods having been called first, the header stays empty and the spec request
        // is never sent.
        if (goods == null) {
            return;
        }
        sn_tv.setText("\u5546\u54c1\u7f16\u53f7:" + goods.getData().getSn());
        Glide.with(getActivity()).load(goods.getData().getThumbnail()).crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(thumbnail_iv);
        if (goodsActivity.promotionPrice == null) {
            // This price carries the currency sign "￥", unlike the prices written by selectSpec,
            // minus, plus and overSecKill.
            price_tv.setText(String.format("￥%.2f", goods.getData().getPrice()));
        } else {
            price_tv.setText(goodsActivity.promotionPrice);
        }
        if (goods.getData().getEnable_quantity() == 0) {
            // Out of stock shows "0" here, while selectSpec later shows "1" for an out-of-stock
            // variant.
            count_et.setText("0");
            toCart.setEnabled(false);
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setEnabled(true);
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // WheelEvent(false) is posted on both success and error, so whatever it stops always
        // stops.
        DataUtils.getGoodSpec(goodsid + "", new DataUtils.Get<GoodSpec>() {
            @Override
            public void Success(GoodSpec goodSpec) {
                proList = goodSpec.getData().getProductList();
                specList = goodSpec.getData().getSpecList();
                hasSpec = goodSpec.getData().getHave_spec() == 1;
                initSpec();
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }

            @Override
            public void Errors(Throwable throwable) {
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }
        });
    }

    @OnClick(R.id.minus_ib)
    void minus() {
        // The count is parsed without trimming; a field that is not a plain integer counts as 1.
        int num = AndroidUtils.toInt(count_et.getText().toString(), 1);
        // The count floors at 1. For example, 3 becomes 2, and 1 or 0 becomes 1.
        if (num > 1) {
            count_et.setText((num - 1) + "");
        } else {
            count_et.setText("1");
        }

        selectSpec();
        // At or under the seckill limit, the promotion price and config come back. Otherwise the
        // variant's regular price is shown.
        if (Integer.valueOf(count_et.getText().toString().trim()) <= goodsActivity.secKillNum && goodsActivity.secKillNum != -1) {
            price_tv.setText(goodsActivity.promotionPrice);
            goodsActivity.promotionConfig(true);
        } else if (thisGoods != null) {
            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));
        }
    }

    @Override
    public void onClick(View v) {
        // v is a value label, and its parent is that row's FlowLayout. Its tag is the parent spec
        // id.
        FlowLayout layout = (FlowLayout) v.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            if (textView.isSelected()) {
                textView.setSelected(false);
                // the map is keyed by the parent spec id held on the layout
                selectedMap.remove(layout.getTag());
            }
        }
        TextView textView = (TextView) v;
        textView.setSelected(true);
        Integer parentSpecId = (Integer) layout.getTag();
        Integer specValueId = (Integer) textView.getTag();
        // Only one value per row ends up selected, because the row's previous selection was
        // cleared just above.
        selectedMap.put(parentSpecId, specValueId);
        selectSpec();
    }

    @OnClick(R.id.plus_ib)
    void plus() {
        // Stock comes from the resolved variant, or from the base goods before the spec data
        // arrives.
        Integer num = thisGoods == null ? goods.getData().getEnable_quantity() : thisGoods.getEnable_quantity();
        int current = AndroidUtils.toInt(count_et.getText().toString(), 0);
        // For example, with stock 3 a current count of 3 shows a toast and stays at 3, while a
        // count of 2 becomes 3.
        if (num <= current) {
            toastL("\u5df2\u8d85\u51fa\u53ef\u4e70\u6570\u91cf\uff01");
        } else {
            count_et.setText((current + 1) + "");
        }
        selectSpec();
        // Passing the seckill limit switches to the regular price. thisGoods must be non-null
        // here, since its price is read.
        if (Integer.valueOf(count_et.getText().toString().trim()) > goodsActivity.secKillNum && goodsActivity.secKillNum != -1 && thisGoods != null) {
            price_tv.setText(String.format("%.2f", thisGoods.getPrice()));
            goodsActivity.promotionConfig(false);
        }
    }

    /**
     * Must be called before the view initializes, because initDatas returns early while goods is
     * null.
     */
    public void setGoods(GoodSingle goods) {
        this.goods = goods;
    }

    /**
     * Shows the regular price and clears the activity's promotion state. From then on selectSpec
     * uses variant prices, and the -1 limit skips the count checks.
     */
    public void overSecKill() {
        price_tv.setText(String.format("%.2f", thisGoods == null ? goods.getData().getPrice() : thisGoods.getPrice()));
        goodsActivity.promotionPrice = null;
        goodsActivity.secKillNum = -1;
    }
}
