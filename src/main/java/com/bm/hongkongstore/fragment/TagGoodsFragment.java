/*
 * Shows one goods section of a shop as a two-column grid. Tag selects the section: 1 new, 2 hot, 3
 * recommended. getInstance stores the store id and tag as arguments, and onCreate reads them back.
 * initData reuses the static ShopActivity.storeIndexGoods when it is already filled and otherwise
 * requests it and caches it there, so sibling tabs share one response. showDetails picks the
 * section's list and shows either noData or the grid.
 */
package com.bm.hongkongstore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.adapter.ReclyTagGoodsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.StoreIndexGoods;
import com.bm.hongkongstore.model.StoreTagGoods;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TagGoodsFragment extends BaseFragment {


    @Bind(R.id.tag_recly)
    RecyclerView recyclerView;
    /**
     * These values match the Tag argument that showDetails switches on.
     */
    public static final int Xin = 1;
    public static final int Hot = 2;
    public static final int Tui = 3;
    @Bind(R.id.noData)
    TextView noData;
    private int storeid;
    /**
     * 标签
     * 1.新品推荐 2.热销排行 3.优品推荐
     */
    private int Tag;

    /**
     * The values travel in the fragment arguments, so onCreate can read them whenever the fragment
     * is created.
     */
    public static TagGoodsFragment getInstance(int storeid, int tag) {
        TagGoodsFragment tagGoodsFragment = new TagGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("storeid", storeid);
        bundle.putInt("Tag", tag);
        tagGoodsFragment.setArguments(bundle);
        return tagGoodsFragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (ShopActivity.storeIndexGoods == null) {
            getDatas();
        } else {
            showDetails(ShopActivity.storeIndexGoods);
        }


    }

    private void showDetails(final StoreIndexGoods goods) {
        List<StoreTagGoods.DataBean> datas = new ArrayList<>();
        // A Tag outside 1 to 3 matches no case and leaves the empty list, so noData is shown.
        switch (Tag) {

            case Xin:
                datas = goods.getData().getNewX();
                break;
            case Hot:
                datas = goods.getData().getHot();
                break;
            case Tui:
                datas = goods.getData().getRecommend();
                break;
        }
        // The loader is dismissed before the empty check, so it closes on both the empty path and
        // the grid path.
        dismissJavaShopLoad();
        if (datas.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new ReclyTagGoodsAdapter<StoreTagGoods.DataBean>(getContext(), R.layout.item_goods_grid, datas) {
            @Override
            protected void convert(ViewHolder holder, final StoreTagGoods.DataBean data, int postion) {
                TextView name = (TextView) holder.getView(R.id.name_tv);
                TextView price = (TextView) holder.getView(R.id.price_tv);
                TextView comment = (TextView) holder.getView(R.id.comment_tv);
                TextView type = (TextView) holder.getView(R.id.type_tv);
                ImageView image = (ImageView) holder.getView(R.id.thumbnail_iv);
                name.setText(data.getName());
                AndroidUtils.setImageForError(mContext, image, data.getThumbnail());
                // The price is prefixed with ￥, so 9.9 shows as "￥9.9"; the comment line shows the
                // buy count followed by "人已购买".
                price.setText("￥" + data.getPrice());
                type.setVisibility(View.GONE);
                comment.setText(data.getBuy_count() + "人已购买");
                // The whole item view is clickable. It hands the goods id to the detail screen
                // through the Application key "goodsid".
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Application.put("goodsid", data.getGoods_id());
                        startActivity(GoodsNewDetailActivity.class);
                    }
                });
            }
        });
    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.tag_goods_frag, null);
    }

    /**
     * Without arguments, storeid and Tag stay 0, and a Tag of 0 falls to the noData path.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeid = getArguments().getInt("storeid");
            Tag = getArguments().getInt("Tag");

        }
    }

    private void getDatas() {
        showJavaShopLoad();
        DataUtils.getStoreIndexGoodsData(storeid, new DataUtils.Get<StoreIndexGoods>() {


            @Override
            public void Success(StoreIndexGoods storeIndexGoods) {
                // Caching the response before showing it lets later tabs call showDetails without
                // a request.
                ShopActivity.storeIndexGoods = storeIndexGoods;
                showDetails(storeIndexGoods);
            }

            @Override
            public void Errors(Throwable throwable) {
                // A failure hides the loader and shows noData; nothing retries the request.
                dismissJavaShopLoad();
                noData.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void destory() {

    }
}
