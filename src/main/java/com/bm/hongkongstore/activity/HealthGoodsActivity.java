/*
 * Shows the goods of one health-store category in a paged, pull-to-refresh grid, with an optional
 * banner image and a dialog for narrowing to a sub-category. The category name and banner URL come
 * from Application.get; the name becomes both the title and menu_name, the filter sent to
 * DataUtils.getHealthGoods. Refresh, load-more and dialog choices each adjust the shared page_no
 * or menu_name and then call loadData. loadData's callback either replaces goodsList on page 1 or
 * appends to it, and the adapter renders that same list. loadData's callbacks check bound views
 * for null because onDestroy unbinds them.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.HealthStoreSortAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.HealthGoodsBean;
import com.bm.hongkongstore.model.HealthStoreCategoryBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HealthGoodsActivity extends BaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.title_name_tv)
    TextView titleNameTv;
    @Bind(R.id.check_image)
    ImageView checkImage;
    @Bind(R.id.sex_check_image)
    ImageView sexCheckImage;
    @Bind(R.id.sex_check_tv)
    TextView sexCheckTv;
    @Bind(R.id.sex_check_ll)
    LinearLayout sexCheckLl;
    @Bind(R.id.body_check_image)
    ImageView bodyCheckImage;
    @Bind(R.id.body_check_tv)
    TextView bodyCheckTv;
    @Bind(R.id.body_check_ll)
    LinearLayout bodyCheckLl;
    @Bind(R.id.dna_check_image)
    ImageView dnaCheckImage;
    @Bind(R.id.dna_check_tv)
    TextView dnaCheckTv;
    @Bind(R.id.dna_check_ll)
    LinearLayout dnaCheckLl;
    @Bind(R.id.goods_gv)
    GridView goodsGv;
    @Bind(R.id.health_goods_top)
    LinearLayout healthGoodsTop;
    @Bind(R.id.goodlist_refresh)
    TwinklingRefreshLayout refreshLayout_goods;
    @Bind(R.id.title_rl)
    RelativeLayout titleRl;
    @Bind(R.id.llll)
    RelativeLayout llll;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.nodata_tv)
    TextView nodataTv;
    @Bind(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Page requested by the next loadData. Refresh and a dialog choice reset it to 1, load-more
     * increments it first, and a failed request decrements it.
     */
    private int page_no = 1;
    /**
     * Category name read at startup, kept so the "全部" choice in the dialog can restore it as the
     * filter.
     */
    private String team_name;
    private Dialog sortDialog;
    /**
     * Null until the category fetch returns data; while it is null, each tap on sort fetches
     * again, and afterwards the stored list is only reshown. Its first entry is the added "全部"
     * item.
     */
    private List<HealthStoreCategoryBean.DataBean> sortList;
    private HealthStoreSortAdapter healthStoreSortAdapter;
    private TextView noDataTextView;//分类弹窗的暂无数据提示文字
    private GoodsAdapter goodsAdapter;//商品列表适配器
    /**
     * Shared by reference with goodsAdapter and read by the grid's item click handler, so a grid
     * position indexes directly into this list.
     */
    private List<HealthGoodsBean.DataBean.ResultBean> goodsList = new ArrayList<>();
    /**
     * Filter for getHealthGoods and getMenuCatList. It starts equal to team_name and changes when
     * a dialog entry is picked.
     */
    private String menu_name;

    @Override
    protected int getLay() {
        return R.layout.activity_health_goods;
    }

    @Override
    protected void initView() {
        nodataLayout.setVisibility(View.GONE);
        titleRl.setBackgroundColor(getResources().getColor(R.color.base_color));
        team_name = (String) Application.get("health_store_sort_name", true);
        menu_name = team_name;
        titleNameTv.setText(team_name);
        // The cast relies on llll's params being LinearLayout.LayoutParams. Height keeps a 250:710
        // ratio to the screen width, and multiplying before dividing stops integer math from
        // truncating to 0; for example, a width of 1080 gives 1080*250/710 = 380.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) llll.getLayoutParams();
        layoutParams.width=Application.SCREEN_WIDTH;
        layoutParams.height=Application.SCREEN_WIDTH*250/710;
        llll.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        initGoods();
    }

    @Override
    protected void initOper() {
        // An empty or missing URL hides the whole banner row instead of showing an empty image.
        String imageUrl = (String) Application.get("health_store_sort_image", true);
        if (TextUtils.isEmpty(imageUrl)) {
            healthGoodsTop.setVisibility(View.GONE);
        } else {
            healthGoodsTop.setVisibility(View.VISIBLE);
            AndroidUtils.setImageForError(this, checkImage, imageUrl);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why loadData's callbacks test titleNameTv and
        // refreshLayout_goods against null.
        ButterKnife.unbind(this);
        System.gc();
    }


    /**
     * 初始化商品列表
     */
    private void initGoods() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        refreshLayout_goods.setHeaderView(headerView);
        // Both callbacks share page_no with loadData. Refresh starts over at page 1, load-more
        // asks for the next page, and Success uses page_no to decide whether to replace or append.
        refreshLayout_goods.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page_no = 1;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page_no++;
                loadData();

            }
        });

        goodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(HealthGoodsActivity.this, GoodsNewDetailActivity.class);
                // The goods id is passed as a String extra; goodsList is the adapter's own data,
                // so the clicked position matches.
                intent.putExtra("goodsid", goodsList.get(position).getGoods_id() + "");
                startActivity(intent);
            }
        });
        goodsAdapter = new GoodsAdapter(HealthGoodsActivity.this, goodsList);
        goodsGv.setAdapter(goodsAdapter);
        // The first page is loaded here; later loads come only from the refresh listener or a sort
        // choice.
        loadData();

    }

    /**
     * 加载商品数据
     */
    private void loadData() {
        // The loading indicator is shown for each request and dismissed on both success and error.
        javashopLoadShow();
        DataUtils.getHealthGoods(page_no, menu_name, new DataUtils.Get<HealthGoodsBean>() {
            @Override
            public void Errors(Throwable e) {
                // Undoes the load-more increment so a retried load-more asks for the same page
                // again.
                page_no--;
                javashopLoadDismiss();
                if (refreshLayout_goods != null) {
                    refreshLayout_goods.finishRefreshing();
                    refreshLayout_goods.finishLoadmore();
                }
            }

            @Override
            public void Success(HealthGoodsBean bean) {
                javashopLoadDismiss();
                // The activity may have been destroyed and unbound while the request ran, so stop
                // before touching any view.
                if (titleNameTv == null) {
                    return;
                }
                // The title follows menu_name, so after a dialog choice it shows the chosen
                // sub-category, or team_name for "全部".
                titleNameTv.setText(menu_name);
                if (refreshLayout_goods != null) {
                    // Both finish calls are made because this one callback serves refresh as well
                    // as load-more.
                    refreshLayout_goods.finishRefreshing();
                    refreshLayout_goods.finishLoadmore();
                }
                // An empty page 1 shows the no-data layout and clears goodsList, so no old items
                // stay visible under it.
                if (bean.getData() == null || bean.getData().getResult() == null || bean.getData().getResult().size() <= 0) {
                    if (page_no == 1) {
                        //暂无数据
                        goodsList.clear();
                        goodsAdapter.setData(goodsList);
                        nodataLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // An empty later page only marks the end of the list: the loaded items
                        // stay and a toast is shown.
                        nodataLayout.setVisibility(View.GONE);
                        toastL("没有更多数据了");
                        return;
                    }
                } else {
                    nodataLayout.setVisibility(View.GONE);
                    // Page 1 replaces the list, for a refresh or a new filter; later pages append,
                    // so 20 items followed by a page of 20 gives 40.
                    if (page_no == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(bean.getData().getResult());
                    goodsAdapter.setData(goodsList);
                }


            }
        });

    }

    /**
     * Grid adapter over a list it receives from the activity. It reads that list directly, so
     * setData must be called after every change to it.
     */
    class GoodsAdapter extends BaseAdapter {
        private List<HealthGoodsBean.DataBean.ResultBean> goodsBeanList;
        private Activity activity;

        public GoodsAdapter(Activity activity, List<HealthGoodsBean.DataBean.ResultBean> goodsBeanList) {
            this.activity = activity;
            this.goodsBeanList = goodsBeanList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of failing.
            return goodsBeanList == null ? 0 : goodsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled cells reuse the ViewHolder stored in their tag, so binding runs only when a
            // cell is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.health_goods_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ViewGroup.LayoutParams layoutParams = viewHolder.goodsImg.getLayoutParams();
            // Two square images fit per row: screen width minus 30dp, halved. For example, 1080 px
            // with 30dp as 90 px gives (1080-90)/2 = 495 px per side.
            layoutParams.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 30.0F)) / 2;
            layoutParams.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 30.0F)) / 2;
            viewHolder.goodsImg.setLayoutParams(layoutParams);
            //圆角图片
            Glide.with(activity).load(goodsBeanList.get(position).getThumbnail())
                    .bitmapTransform(new RoundedCornersTransformation(activity, AndroidUtils.dp2px(activity, 5.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .into(viewHolder.goodsImg);
            viewHolder.nameTv.setText(goodsBeanList.get(position).getGoods_name());
            viewHolder.priceTv.setText("\uffe5" + goodsBeanList.get(position).getPrice());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.goods_img)
            ImageView goodsImg;
            @Bind(R.id.price_tv)
            TextView priceTv;
            @Bind(R.id.name_tv)
            TextView nameTv;
            @Bind(R.id.sale_number_tv)
            TextView saleNumberTv;

            /**
             * Binding in the constructor fills all four fields before getView reads goodsImg.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Replaces the reference and redraws; the activity passes the same list after changing it
         * to refresh the grid.
         */
        public void setData(List<HealthGoodsBean.DataBean.ResultBean> goodsList) {
            this.goodsBeanList = goodsList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * The binder attaches listeners for these ids. The switch picks the action by id, and an id
     * without a case does nothing.
     */
    @OnClick({R.id.back_img, R.id.sex_check_ll, R.id.body_check_ll, R.id.dna_check_ll, R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.sex_check_ll:
                break;
            case R.id.body_check_ll:
                break;
            case R.id.sort_tv://排行以弹窗显示
                showSort();
                break;
        }
    }

    /**
     * 显示排行弹窗
     */
    private void showSort() {
        // The dialog and its list are built on the first tap and reused. The click handler created
        // here reads the current sortList on each click.
        if (sortDialog == null) {
            sortDialog = new Dialog(HealthGoodsActivity.this, R.style.Dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.health_store_sorts, null);
            sortDialog.setContentView(view);
            LinearLayout lay = (LinearLayout) view.findViewById(R.id.lay);
            ViewGroup.LayoutParams lp = lay.getLayoutParams();
            // The dialog box is two thirds of the screen height and 1/1.3 of its width, truncated
            // to int; for example, 1920 x 1080 gives 1280 x 830.
            lp.height = (int) (Application.SCREEN_HEIGHT / 1.5);
            lp.width = (int) (Application.SCREEN_WIDTH / 1.3);
            lay.setLayoutParams(lp);
            ListView storeSortLv = (ListView) view.findViewById(R.id.store_sort_list);
            noDataTextView = (TextView) view.findViewById(R.id.nodata);
            healthStoreSortAdapter = new HealthStoreSortAdapter(sortList, getBaseContext());
            storeSortLv.setAdapter(healthStoreSortAdapter);
            storeSortLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the added "全部" entry, so indexes line up with the adapter's
                    // list.
                    HealthStoreCategoryBean.DataBean bean = sortList.get(position);
                    menu_name = bean.getStore_cat_name();
                    //“全部”回到当前分类名称
                    if ("全部".equals(menu_name)) {
                        menu_name = team_name;
                    }
                    // A new filter starts over at page 1 so that Success replaces the grid instead
                    // of appending.
                    page_no = 1;
                    loadData();
                    sortDialog.dismiss();

                }
            });

        }
        if (sortList == null) {//没有数据直接在网络获取
            //调接口获取
            javashopLoadShow();
            // Requested with the current menu_name, and only while sortList is still null.
            DataUtils.getMenuCatList(menu_name, new DataUtils.Get<HealthStoreCategoryBean>() {
                @Override
                public void Errors(Throwable e) {
                    javashopLoadDismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(HealthStoreCategoryBean bean) {
                    javashopLoadDismiss();
                    // On an empty result sortList stays null, so the next tap asks the server
                    // again; the dialog is still shown, with the no-data text.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        noDataTextView.setVisibility(View.GONE);
                        sortList = bean.getData();
                        // The "全部" entry carries only a name; choosing it maps the filter back to
                        // team_name.
                        HealthStoreCategoryBean.DataBean mBean = new HealthStoreCategoryBean.DataBean();
                        mBean.setStore_cat_name("全部");
                        sortList.add(0, mBean);
                        healthStoreSortAdapter.setData(sortList);
                    }
                    sortDialog.setCanceledOnTouchOutside(true);
                    if (!sortDialog.isShowing())
                        sortDialog.show();
                }
            });

        } else {//有数据 只显示
            if (!sortDialog.isShowing())
                sortDialog.show();
        }
    }


}
