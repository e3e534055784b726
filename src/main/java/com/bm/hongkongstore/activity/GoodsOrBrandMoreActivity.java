/*
 * Shows one screen that lists either the goods or the brands of a floor, chosen by the "type"
 * intent extra, and opens the next screen when a row is tapped. initView reads the "id" and "type"
 * extras and builds one of two RecyclerView adapters, each backed by one of the two field lists.
 * initOper then fetches the floor data by id, fills the matching list and sets the title from the
 * floor name. A tap looks up the bean at the tapped position in that same list and passes its id
 * on through Application.put.
 */
package com.bm.hongkongstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.GoodsOrBrandMoreListModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrBrandMoreActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    BaseQuickAdapter adapter;
    /**
     * id and type come from the launching intent; type must equal TYPE_GOODS or TYPE_BRANDS for
     * initView to build an adapter.
     */
    private String id, type;
    public static final String TYPE_GOODS = "Goods";
    public static final String TYPE_BRANDS = "Brands";

    /**
     * These are the row sources for the two adapters: the list matching type is given to the
     * adapter's constructor and is indexed by position on item clicks, and the other list stays
     * empty.
     */
    List<GoodsOrBrandMoreListModel.DataBean.GoodsListBean> GoodsList = new ArrayList();
    List<GoodsOrBrandMoreListModel.DataBean.BrandListBean> BrandList = new ArrayList();

    @Override
    protected int getLay() {
        return R.layout.activity_goodsmore;
    }

    @Override
    protected void initView() {

        backIv.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        if (TYPE_GOODS.equals(type)) {
            //商品
            adapter = getGoodsAdapter();
        }

        if (TYPE_BRANDS.equals(type)) {
            //品牌
            adapter = getBrandAdapter();
        }

        // The listener checks type again rather than the adapter, so any type other than
        // TYPE_GOODS resolves the click against BrandList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TYPE_GOODS.equals(type)) {
                    showGoods(GoodsList.get(position).getGoods_id());
                } else {
                    //品牌
                    showBrand(BrandList.get(position).getBrand_id());
                }
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager on the list, builds an adapter over GoodsList with the
     * goods row layout, installs it on recyclerView and returns it for the adapter field.
     */
    private BaseQuickAdapter getGoodsAdapter() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter commonAdapter = new BaseQuickAdapter<GoodsOrBrandMoreListModel.DataBean.GoodsListBean,
                MyBaseViewHolder>(R.layout.item_goods_list, GoodsList) {

            @Override
            protected void convert(MyBaseViewHolder holder, GoodsOrBrandMoreListModel.DataBean.GoodsListBean bean) {
                AndroidUtils.setImageForError(GoodsOrBrandMoreActivity.this, (ImageView) holder.getView(R.id.thumbnail_iv), bean.getThumbnail());
                // The brand and a dash are prefixed only when a brand exists: brand "Foo" with
                // goods "Bar" gives "Foo -Bar", and an empty brand gives "Bar".
                holder.setText(R.id.name_tv, (TextUtils.isEmpty(bean.getBrand_name()) ? "" : (bean.getBrand_name() + " -")) + bean.getGoods_name());
                // Both prices arrive as strings and are parsed, then rounded to two decimals:
                // price "12.5" with price_hkd "14" gives "￥12.50 HK$14.00".
                holder.setText(R.id.price_tv, String.format("￥%.2f", Double.valueOf(bean.getPrice())) + " " + String.format("HK$%.2f", Double.valueOf(bean.getPrice_hkd())));
                TextView commentTv = (TextView) holder.getView(R.id.comment_tv);
                // An empty capacity hides the comment line; a non-empty capacity only sets its
                // text.
                if (TextUtils.isEmpty(bean.getGoods_capacity())) {
                    commentTv.setVisibility(View.GONE);
                } else {
                    commentTv.setText(bean.getGoods_capacity());
                }
                TextView storeNameTv = (TextView) holder.getView(R.id.shop_name_tv);
                TextView typeName = (TextView) holder.getView(R.id.type_tv);
                // In every goods row the type label is hidden and the shop name is forced visible.
                typeName.setVisibility(View.GONE);
                storeNameTv.setVisibility(View.VISIBLE);
                storeNameTv.setText(bean.getStore_name());
            }
        };
        recyclerView.setAdapter(commonAdapter);
        return commonAdapter;
    }

    /**
     * Same setup as getGoodsAdapter, but over BrandList with the brand row layout, showing the
     * logo, the name and the English name when there is one.
     */
    private BaseQuickAdapter getBrandAdapter() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter commonAdapter = new BaseQuickAdapter<GoodsOrBrandMoreListModel.DataBean.BrandListBean,
                MyBaseViewHolder>(R.layout.item_brands_list, BrandList) {

            @Override
            protected void convert(MyBaseViewHolder holder, GoodsOrBrandMoreListModel.DataBean.BrandListBean bean) {
                AndroidUtils.setImageForError(GoodsOrBrandMoreActivity.this, (ImageView) holder.getView(R.id.thumbnail_iv), bean.getLogo());
                holder.setText(R.id.name_tv, bean.getName());
                TextView tvENName = (TextView) holder.getView(R.id.tv_en_name);
                // Without an English name the second line is hidden rather than left blank.
                if (!TextUtils.isEmpty(bean.getName_en())) {
                    tvENName.setText(bean.getName_en());
                } else {
                    tvENName.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(commonAdapter);
        return commonAdapter;
    }


    @Override
    protected void initOper() {
        // The request is keyed only by id; type then decides which of the response's two lists is
        // used.
        DataUtils.getGoodsMoreData(id, new DataUtils.Get<GoodsOrBrandMoreListModel>() {
            @Override
            public void Errors(Throwable e) {
                // On failure the stack trace is printed, and the title and list stay as they were.
                e.printStackTrace();
            }

            @Override
            public void Success(GoodsOrBrandMoreListModel model) {
                titleTv.setText(model.getData().getFloor().getName());
                // adapter must already be the one initView built for this type, because the
                // fetched rows are appended to it here.
                if (TYPE_GOODS.equals(type)) {
                    // The list cleared here is the same list given to the adapter's constructor,
                    // and it is emptied before addData appends the fetched rows.
                    GoodsList.clear();
                    adapter.addData(model.getData().getGoods_list());
                } else {
                    BrandList.clear();
                    adapter.addData(model.getData().getBrand_list());
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Only the back image is wired to this handler, and it closes the screen through popActivity.
     */
    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            popActivity();
        }
    }

    /**
     * Integer.valueOf needs a decimal integer string; the parsed id is stored as an Integer under
     * "goodsid" before GoodsNewDetailActivity starts.
     */
    public void showGoods(final String goodsid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("goodsid", Integer.valueOf(goodsid));
                startActivity(GoodsNewDetailActivity.class);
            }
        });
    }

    /**
     * The brand id is stored as a String under "brand" before GoodsListActivity starts;
     * runOnUiThread runs the block at once when called on the UI thread and otherwise posts it.
     */
    public void showBrand(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("brand", "" + id);
                startActivity(GoodsListActivity.class);
            }
        });
    }
}
