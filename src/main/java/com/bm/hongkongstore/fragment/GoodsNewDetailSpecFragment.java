/*
 * Lets the user pick a spec combination and quantity for the hosting GoodsNewDetailActivity, and
 * keeps price, number, buy count and the add-to-cart button in line with the choice. setGoods must
 * supply the goods before init runs. initDatas then fills the header from the goods and requests
 * spec data for goodsid; on success it builds one row of selectable values per spec group. Each
 * selection and each minus, plus or done key goes through selectSpec, which maps selectedMap to a
 * product, stores it in thisGoods and reports it to the activity and by sticky SpecEvent. Seckill
 * pricing is shared with the activity through secKillNum and promotionPrice.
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
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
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

/**
 * Acts as the click listener of every spec value view that initSpec creates.
 */
public class GoodsNewDetailSpecFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in init and used by initSpec to inflate each spec group row.
     */
    protected LayoutInflater inflater;
    protected ViewGroup container;
    @Bind(R.id.goodsSpec_ll)
    LinearLayout goodsSpec_ll;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.addToCart_tv)
    TextView toCart;
    @Bind(R.id.count_et)
    EditText count_et;
    @Bind(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    GoodsActDetail fragment;

    /**
     * Spec groups from the spec response, each with its values; null until that request succeeds.
     */
    private List<GoodSpec.SpecParent> specList = null;
    /**
     * Sellable products, each listing the spec value ids it combines. selectSpec returns at once
     * while this is null or empty.
     */
    private List<GoodSpec.DataBean.ProductListBean> proList = null;
    /**
     * Keyed by spec group id with the chosen value id as value, so each group holds at most one
     * entry.
     */
    private HashMap<Integer, Integer> selectedMap = new HashMap<>();   //存放已经选中的id
    /**
     * True when the response's have_spec is 1; when false, selectSpec always takes the first
     * product.
     */
    private boolean hasSpec = false;
    private GoodsNewDetailActivity goodsActivity;
    private GoodSingle goods;
    private int goodsid;
    /**
     * The product last chosen by selectSpec; while it is null, the count checks fall back to the
     * goods' own stock.
     */
    private GoodSpec.DataBean.ProductListBean thisGoods = null;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initOper() {
        count_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {        // 监听键盘完成键
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String count = count_et.getText().toString().trim();
                // Only the done key is handled; returning false leaves the key's default handling
                // in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(count) && Integer.parseInt(count) != 0) {
                        int stock;
                        // Uses the stock of the selected product, or the stock of the goods before
                        // any product is selected.
                        if (thisGoods == null) {
                            stock = goods.getData().getEnable_quantity();
                        } else {
                            stock = thisGoods.getEnable_quantity();
                        }
                        // A count equal to or above stock is refused. With stock 5, typing 5 or 7
                        // shows the toast and resets the field to the selected product's buy
                        // count, or to 1 when none is selected; typing 3 is written back as 3,
                        // which also turns 03 into 3.
                        if (stock <= Integer.parseInt(count_et.getText().toString())) {
                            toastL("已超出可买数量！");
                            count_et.setText((thisGoods == null ? 1 : thisGoods.getBuyCount()) + "");
                        } else {
                            count_et.setText(Integer.parseInt(count) + "");
                        }
                        // Runs after the text is settled, so selectSpec stores the new buy count
                        // on the product.
                        selectSpec();
                        // 超出秒杀数量时恢复原价
                        if (Integer.valueOf(count) > goodsActivity.secKillNum && goodsActivity.secKillNum != -1) {
                            price_tv.setText(String.format("%.2f", thisGoods.getPrice()) + "  " + String.format("HK$%.2f", thisGoods.getPrice_hkd()));
                            goodsActivity.promotionConfig(false);
                        }
                    } else {
                        toastS("请输入数量！");
                    }
                }
                return false;
            }
        });

        // When the keyboard hides, the field returns to the buy count that selectSpec last stored,
        // dropping any text not confirmed with the done key.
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
        return inflater.inflate(R.layout.fragment_goods_new_detail_spec, null);
    }


    @Override
    public void destory() {

    }

    /**
     * selectSpec runs once before the rows exist, so price and number are set even when the goods
     * have no spec groups and the method returns early; the second call at the end uses the
     * default choices.
     */
    private void initSpec() {
        selectSpec();
        if (specList == null || specList.size() == 0) {
            return;
        }
        for (int i = 0; i < specList.size(); i++) {
            GoodSpec.SpecParent goodSpec = specList.get(i);
            // Inflated without attaching; each row is added to goodsSpec_ll after its values are
            // filled in.
            View rootView = inflater.inflate(R.layout.item_goods_spec, container, false);
            TextView spec_name = (TextView) rootView.findViewById(R.id.spec_name);
            spec_name.setText(specList.get(i).getSpecName());
            FlowLayout specValue_ll = (FlowLayout) rootView.findViewById(R.id.spec_value_layout);
            // This group id tag is the selectedMap key that onClick reads back from the clicked
            // view's parent.
            specValue_ll.setTag(specList.get(i).getSpecParentId());
            for (int j = 0; j < goodSpec.getValues().size(); j++) {
                GoodSpec.SpecParent.SpecValue specValue = goodSpec.getValues().get(j);
                TextView textView = new TextView(rootView.getContext());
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
                textView.setText(specValue.getSpec_value());
                // This value id tag becomes the selectedMap value when the view is clicked.
                textView.setTag(specValue.getSpec_value_id());
                textView.setOnClickListener(this);

                // 每组规格默认选中第一个
                if (j==0){
                    textView.setSelected(true);
                    // After the loop, every group with at least one value has an entry, so the
                    // closing selectSpec can match a full combination.
                    selectedMap.put(goodSpec.getSpecParentId(), specValue.getSpec_value_id());
                }
                specValue_ll.addView(textView, j);


            }
            goodsSpec_ll.addView(rootView, i);
        }
        selectSpec();
    }

    /**
     * Picks the product whose sorted spec value ids equal the sorted selected ids. Example:
     * selectedMap {1=12, 2=3} and a product listing 12 and 3 both give 3,12, and match. If none
     * match, index 0 is used; if several match, the last one wins.
     */
    private void selectSpec() {
        if (proList == null || proList.isEmpty()) {
            return;
        }
        int specId = 0;
        Integer[] specArray = new Integer[selectedMap.size()];
        selectedMap.values().toArray(specArray);
        Arrays.sort(specArray);
        String product = "";
        for (int i = 0; i < specArray.length; i++) {
            // The sorted value ids are joined with a comma after each, for example {12, 3} gives
            // "3,12,"; a product matches when its own ids give the same string.
            product += specArray[i] + ",";
        }
        // Without specs, specId stays 0, which is the first product.
        if (hasSpec) {
            for (int i = 0; i < proList.size(); i++) {
                String storeProduct = "";
                Integer[] specIds = new Integer[proList.get(i).getSpecList().size()];
                for (int j = 0; j < proList.get(i).getSpecList().size(); j++) {
                    specIds[j] = proList.get(i).getSpecList().get(j).getSpec_value_id();
                }
                Arrays.sort(specIds);
                for (int p : specIds) {
                    storeProduct += p + ",";
                }
                if (product.equals(storeProduct)) {
                    specId = i;
                }
            }
        }
        // proList holds at least one product here, as an empty or missing list returns above.
        GoodSpec.DataBean.ProductListBean goods = proList.get(specId);
        // A promotion price set by the activity replaces the computed price text.
        if (goodsActivity.promotionPrice == null) {
            price_tv.setText(String.format("￥%.2f", goods.getPrice()) + "  " + String.format("HK$%.2f", goods.getPrice_hkd()));
        } else {
            price_tv.setText(goodsActivity.promotionPrice);
        }
        sn_tv.setText("商品编号:" + goods.getSn());
        // Count text that cannot be parsed counts as 1.
        goods.setBuyCount(AndroidUtils.toInt(count_et.getText().toString(), 1));
        thisGoods = goods;
        // An out-of-stock product resets the count to 1 and disables and greys the cart button;
        // any other stock enables it again with white text.
        if (thisGoods.getEnable_quantity() == 0) {
            count_et.setText(1 + "");
            toCart.setEnabled(false);
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setEnabled(true);
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // Posted sticky so that a subscriber registering later still receives the latest product.
        EventBus.getDefault().postSticky(new SpecEvent(goods));
        goodsActivity.setSpecGoods(goods);

        EventBus.getDefault().postSticky(new WheelEvent(false));
    }

    @OnClick(R.id.addToCart_tv)
    void addToCart() {
        goodsActivity.addToCart();
    }

    /**
     * Views must be bound before this runs, because initDatas writes to them.
     */
    public void init() {
        inflater = LayoutInflater.from(getContext());
        initDatas();
    }

    public void initDatas(){
        goodsActivity = (GoodsNewDetailActivity) getActivity();
        if (Application.get("goodsid",false)!=null){
            goodsid = (int) Application.get("goodsid",false);
        }else {
            goodsid=0;
        }
        // Without goods, nothing below runs, including the spec request.
        if (goods == null)
            return;
        sn_tv.setText(activity.getString(R.string.string_spbh_m) + goods.getData().getSn());
        Glide.with(getActivity()).load(goods.getData().getThumbnail()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumbnail_iv);
        if (goodsActivity.promotionPrice == null) {
            price_tv.setText(String.format("￥%.2f", goods.getData().getPrice()) + "  " + String.format("HK%.2f", goods.getData().getPrice_hkd()));
        } else {
            price_tv.setText(goodsActivity.promotionPrice);
        }
        if (goods.getData().getEnable_quantity() == 0) {
            // Here zero stock shows 0, whereas selectSpec shows 1.
            count_et.setText(0 + "");
            toCart.setEnabled(false);
            toCart.setTextColor(Color.parseColor("#d0d0d0"));
            toCart.setClickable(false);
        } else {
            toCart.setEnabled(true);
            toCart.setTextColor(getResources().getColor(R.color.white));
            toCart.setClickable(true);
        }
        // The result arrives through the callbacks. Either way a sticky WheelEvent(false) is
        // posted; on success it comes after the rows are built.
        DataUtils.getGoodSpec(goodsid+"",new DataUtils.Get<GoodSpec>() {
            @Override
            public void Errors(Throwable error) {
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }

            @Override
            public void Success(final GoodSpec data) {
                proList = data.getData().getProductList();
                specList = data.getData().getSpecList();
                hasSpec = data.getData().getHave_spec() == 1;
                initSpec();
                EventBus.getDefault().postSticky(new WheelEvent(false));
            }
        });
    }

    /**
     * Lowers the count with a floor of 1: 4 becomes 3, and 1 or 0 becomes 1. After selectSpec, a
     * count within secKillNum (unless it is -1) shows promotionPrice and turns the promotion on;
     * otherwise the selected product's regular price is shown.
     */
    @OnClick(R.id.minus_ib)
    void minus() {
        // An empty or non-numeric field counts as 1.
        int goodsCount = AndroidUtils.toInt(count_et.getText().toString(), 1);
        if (goodsCount > 1) {
            count_et.setText(goodsCount - 1 + "");
        } else {
            count_et.setText(1 + "");
        }
        selectSpec();
        // 在秒杀数量内使用秒杀价，否则使用原价
        if (Integer.valueOf(count_et.getText().toString().trim()) <= goodsActivity.secKillNum && goodsActivity.secKillNum != -1) {
            price_tv.setText(goodsActivity.promotionPrice);
            goodsActivity.promotionConfig(true);
        } else if (thisGoods != null) {
            price_tv.setText(String.format("￥%.2f", thisGoods.getPrice()) + "  " + String.format("HK$%.2f", thisGoods.getPrice_hkd()));
        }
    }

    /**
     * Raises the count unless it already reaches stock: with stock 3, 2 becomes 3, while 3 stays
     * and shows a toast. Empty or unparsable text counts as 0, so it becomes 1.
     */
    @OnClick(R.id.plus_ib)
    void plus() {
        int stock;
        if (thisGoods == null) {
            stock = goods.getData().getEnable_quantity();
        } else {
            stock = thisGoods.getEnable_quantity();
        }
        int current = AndroidUtils.toInt(count_et.getText().toString(), 0);
        if (stock <= current) {
            toastL("已超出可买数量！");
        } else {
            count_et.setText(current + 1 + "");
        }
        selectSpec();
        // 超出秒杀数量时恢复原价
        if (AndroidUtils.toInt(count_et.getText().toString().trim(), 0) > goodsActivity.secKillNum && goodsActivity.secKillNum != -1 && thisGoods != null) {
            // Past the seckill limit, for example count 3 against secKillNum 2, the regular price
            // returns and the promotion is turned off; a secKillNum of -1 disables this check.
            price_tv.setText(String.format("￥%.2f", thisGoods.getPrice()) + "  " + String.format("HK$%.2f", thisGoods.getPrice_hkd()));
            goodsActivity.promotionConfig(false);
        }

    }

    /**
     * Clears the selection in the clicked value's group, selects the clicked value, stores its id
     * under the group id and then matches the product again.
     */
    @Override
    public void onClick(View view) {
        FlowLayout specValue = (FlowLayout) view.getParent();
        for (int j = 0; j < specValue.getChildCount(); j++) {
            TextView textView = (TextView) specValue.getChildAt(j);
            if (textView.isSelected()) {
                textView.setSelected(false);
                // The group id stored on the FlowLayout is the key, so only this group's entry is
                // removed before the put below.
                selectedMap.remove(specValue.getTag());
            }
        }
        TextView textView = (TextView) view;
        textView.setSelected(true);
        // Both tags hold Integer values set in initSpec and are unboxed here.
        int key = (int) specValue.getTag();
        int value = (int) textView.getTag();
        selectedMap.put(key, value);
        selectSpec();
    }

    /**
     * Must be called before init, since initDatas returns early without goods.
     */
    public void setGoods(GoodSingle goods) {
        this.goods = goods;
    }

    public void overSecKill() {
        // The selected product's regular price is shown (the goods' own before a product is
        // selected), and promotionPrice and secKillNum are reset so that later updates ignore the
        // seckill.
        price_tv.setText(thisGoods == null ? String.format("￥%.2f", goods.getData().getPrice()) + "  " + String.format("HK$%.2f", goods.getData().getPrice_hkd())
                : String.format("￥%.2f", thisGoods.getPrice()) + "  " + String.format("HK$%.2f", thisGoods.getPrice_hkd()));
        goodsActivity.promotionPrice = null;
        goodsActivity.secKillNum = -1;
    }
}
