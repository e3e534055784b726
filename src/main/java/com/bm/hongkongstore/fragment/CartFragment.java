/*
 * Shows the shopping cart: the cart list through CartAdapter, a bottom bar with a select-all box,
 * the totals and checkout or delete/favorite buttons, and a two-column grid of suggested goods.
 * Data comes from asynchronous DataUtils callbacks. Almost every change (checking, quantity,
 * promotion choice, delete) goes to the server first, and then loadCartData fetches the whole cart
 * again and redraws the list, the totals and the select-all box. There are two modes, kept both in
 * adapter.isEditMode and in right_tv's tag (0 normal, 1 edit). In normal mode the checks are the
 * server's is_check flags; in edit mode they are local isCheck flags that only delete and favorite
 * read. Sticky EventBus events for login, logout and cart updates trigger reloads, and the
 * fragment posts events that refresh the cart badge and report the scroll position.
 */
package com.bm.hongkongstore.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.ConfirmOrderActivity;
import com.bm.hongkongstore.activity.EditPersonInfoActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.adapter.CartAdapter;
import com.bm.hongkongstore.adapter.PromotionSelectAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.CartUpdataEvent;
import com.bm.hongkongstore.event.GoodsDetailTabEvent;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.LogoutEvent;
import com.bm.hongkongstore.event.UpDataCartSumEvenet;
import com.bm.hongkongstore.model.ActivityDetailModel;
import com.bm.hongkongstore.model.CartHotDataModel;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.CartTotal;
import com.bm.hongkongstore.model.LikeModel;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.UndateCartCacheBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.net_utils.VoiNetUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyExListview;
import com.bm.hongkongstore.view.PopWindowView;
import com.bm.hongkongstore.view.RecyclerScrollView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * The view fields stay package-private because the generated ViewBinder assigns them in bind and
 * sets them to null in unbind. After unbind, callbacks check operation_rl, moreGoods_ll or adapter
 * for null to tell that the view is gone.
 */
public class CartFragment extends BaseFragment {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.biglistview)
    MyExListview biglistview;
    @Bind(R.id.noData_ll)
    LinearLayout noData_ll;
    @Bind(R.id.operation_rl)
    RelativeLayout operation_rl;
    @Bind(R.id.select_rl)
    RelativeLayout select_rl;
    @Bind(R.id.select_cb)
    CheckBox select_cb;
    @Bind(R.id.edit_rl)
    RelativeLayout edit_rl;
    @Bind(R.id.select_tv)
    TextView select_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.amount_tv)
    TextView amount_tv;
    @Bind(R.id.amount_hkd_tv)
    TextView amount_hkd_tv;
    @Bind(R.id.checkout_ll)
    LinearLayout checkout_ll;
    @Bind(R.id.nodata_frag)
    LinearLayout nodatafrag;
    @Bind(R.id.toIndex_btn)
    Button toFirstPage;
    @Bind(R.id.moreGoods_ll)
    LinearLayout moreGoods_ll;
    @Bind(R.id.moreGoodsList_ll)
    LinearLayout moreGoodsList_ll;
    @Bind(R.id.noNet)
    LinearLayout noNet;
    /**
     * Bound to R.id.prent. Its scroll listener in initOper posts the scroll position and slides
     * the host's navigation tab.
     */
    @Bind(R.id.prent)
    RecyclerScrollView scrollView;

    @Bind(R.id.notLogin_ll)
    LinearLayout notLogin_ll;
    @Bind(R.id.login_btn)
    Button login;
    /**
     * At first this is the same empty list the adapter was built with. Each successful
     * loadCartData replaces it with the list the server returned and gives that same list to
     * adapter.datas. It is set to null in onDestroyView.
     */
    private  ArrayList<CartModel> data = new ArrayList<>();

    /**
     * Null until initData and again after onDestroyView. The event handlers, the select-all click
     * and the adapter callbacks return early on null, which is how they ignore work that arrives
     * with no view.
     */
    private CartAdapter adapter;
    /**
     * True from initView until 3 seconds after the first onResume. While it is true,
     * setUserVisibleHint does not reload, because initData has already started loadCartData.
     */
    private boolean isCreate = false;

    /**
     * Tracks whether the navigation tab is in its resting position, so each animation starts once
     * per direction change and not on every scroll step.
     */
    private  boolean isShow=true;//控制底部导航栏显示和隐藏

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cart_frag, null);
    }
    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView. All three subscribers are sticky, so
        // the last posted event of each type arrives right at registration. If that happens before
        // initData creates the adapter, each one returns on its null-adapter check.
        EventBus.getDefault().register(this);
        isCreate = true;

    }

    @Override
    protected void initData() {

        // The host is recognised by comparing its class name as a string. On any other host the
        // back arrow is shown and closes the screen like the system back button.
        if (!getActivity().getClass().getName().equals("com.bm.hongkongstore.activity.HomeActivity")) {
            back_iv.setVisibility(View.VISIBLE);
            back_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        // When logged out, this sets up the login prompt and suggestions and hides the list, the
        // bottom bar and the edit button before the cart request answers. Success adjusts the same
        // views again.
        if (Application.userMember==null) {
            noNet.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            biglistview.setVisibility(View.GONE);
            moreGoods_ll.setVisibility(View.VISIBLE);
            notLogin_ll.setVisibility(View.VISIBLE);
            operation_rl.setVisibility(View.GONE);
            noData_ll.setVisibility(View.GONE);
            nodatafrag.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.GONE);
        }
        // The adapter starts over the empty data list, so the list can be drawn before the cart
        // response arrives.
        adapter = new CartAdapter(data,getActivity());
        biglistview.setLayoutManager(new LinearLayoutManager(getActivity()));
        biglistview.setAdapter(adapter);

        loadCartData();
    }

    @Override
    protected void initOper() {

        title_tv.setText(getString(R.string.string_gwc));
        // 编辑
        right_tv.setText(getString(R.string.string_bj));
        // Tag 0 means normal mode. edit() casts this tag to Integer and compares it with 0, so the
        // tag must be set before any click reaches edit.
        right_tv.setTag(0);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
            }
        });
        // 首页
        toFirstPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the home tab by posting a sticky IndexEvent with index 0. Because the
                // event is sticky, a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new IndexEvent(0));
            }
        });
        // 全选
        select_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after the box has toggled, so select_cb.isChecked() is already
                // the new state.
                if (adapter == null) return;
                if (!adapter.isEditMode) {
                    //非编辑模式
                    showJavaShopLoad();
                    // In normal mode the select-all state is stored on the server, and the reload
                    // then redraws the list, the totals and the box from server flags. On error
                    // the box keeps its toggled state until the next reload.
                    DataUtils.checkAllGoods(select_cb.isChecked(), new DataUtils.Get<ResponseBody>() {
                        @Override
                        public void Success(ResponseBody body) {
                            dismissJavaShopLoad();
                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable e) {
                            toastL(e.getMessage());
                           dismissJavaShopLoad();
                        }
                    });
                    return;
                }
                // In edit mode only the local flags on every product of every promotion of every
                // store change, and nothing is sent to the server.
                for (CartModel m : adapter.datas) {
                    for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                        for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                            productListBean.setCheck(select_cb.isChecked());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        initMore();
        // The navigation bar belongs to the host activity. It is null when the host layout has no
        // navigation_tab, and the scroll listener then skips the show or hide animation.
        LinearLayout navigationTab = (LinearLayout) activity.findViewById(R.id.navigation_tab);

        // Posts every new y position as a sticky GoodsDetailTabEvent, then hides or shows the
        // navigation tab if the host has one.
        scrollView.setOnScrollChangeListener(new RecyclerScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RecyclerScrollView scrollView, int x, int y, int oldx, int oldy) {
                //传递滑动y
                EventBus.getDefault().postSticky(new GoodsDetailTabEvent(y));
                if (navigationTab == null) {
                    return;
                }
                //是否需要隐藏或显示
                int dy = y-oldy;
                // dy is positive when the content scrolls up. For example, y going from 200 to 205
                // gives dy = 5 and hides the bar. y going from 205 to 200 gives dy = -5, which
                // does not show it again, because showing needs a move of more than 10 pixels the
                // other way.
                if (dy>0&&isShow) {
                    isShow=false;
                    // Slides the bar down by its own height plus 100 pixels, which pushes it fully
                    // below its resting place.
                    navigationTab.animate().translationY(navigationTab.getHeight() + 100);
                } else if (dy<-10 && (!isShow)) {
                    isShow=true;
                    navigationTab.animate().translationY(0);
                }
            }
            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToTop() {
            }
        });
    }

    private void createMoreGoodsUI(List<CartHotDataModel.DataBean> list) {

        // The suggestions request can finish after the view is unbound, and then this field is
        // null.
        if (moreGoods_ll==null) {
            return;
        }

        if (list == null || list.size() == 0) {
            moreGoods_ll.setVisibility(View.GONE);
            return;
        }
        moreGoods_ll.setVisibility(View.VISIBLE);
        // Two goods per row, rounded up. For example, 5 goods give 5 / 2 = 2, the remainder 1 adds
        // one row, so there are 3 rows, and in the last row only the left cell is filled.
        int rowCount = (list.size()) / 2;
        if (list.size() % 2 > 0) {
            rowCount += 1;
        }
        // Old rows are removed first, so each reload from initMore does not add a second copy of
        // the grid.
        moreGoodsList_ll.removeAllViews();
        for (int x = 0; x < rowCount; x++) {

            View view = activity.getLayoutInflater().inflate(R.layout.item_more_goods, null);

            final RelativeLayout left_ll = (RelativeLayout) view.findViewById(R.id.left_ll);
            final RelativeLayout right_ll = (RelativeLayout) view.findViewById(R.id.right_ll);

            // Row x shows goods at indexes 2x on the left and 2x + 1 on the right. A missing good
            // hides that cell instead of leaving an empty card.
            if (x * 2 < list.size()) {


                //处理左边的数据
                final CartHotDataModel.DataBean dataBean1 = list.get(x * 2);
                TextView name = (TextView) view.findViewById(R.id.name_tv); //商品名
                name.setText(dataBean1.getGoods_name());
                TextView price = (TextView) view.findViewById(R.id.price_tv); //商品价格
                // The price is formatted to two decimals after the currency sign, so 12.5 is shown
                // as 12.50.
                price.setText("\uffe5" + String.format("%.2f", dataBean1.getPrice()));
                TextView number = (TextView) view.findViewById(R.id.sales_number_tv); //销量
                number.setText(dataBean1.getBuy_count() + " 人购买");
                ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail_iv); //商品缩略图
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // Each picture is a square half of the screen width, after a 30dp margin and 2
                // pixels for the gap. For example, on a 1080-pixel screen where dp2px returns 90,
                // the side is (1080 - 90 - 2) / 2 = 494 pixels.
                params.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(getActivity(), 30) - 2) / 2;
                params.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(getActivity(), 30) - 2) / 2;
                imageView.setLayoutParams(params);
                Glide.with(activity).load(dataBean1.getThumbnail()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);

                //点击事件
                left_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id goes to the detail screen through the shared Application
                        // store under the key "goodsid", not through the intent.
                        Application.put("goodsid", dataBean1.getGoods_id());
                        startActivity(GoodsNewDetailActivity.class);
                    }
                });

            } else {
                //隐藏左面的ll
                left_ll.setVisibility(View.GONE);
            }

            //处理右边
            if ((x * 2 + 1) < list.size()) {
                final CartHotDataModel.DataBean dataBean2 = list.get(x * 2 + 1);
                TextView name2 = (TextView) view.findViewById(R.id.name_tv1); //商品名
                name2.setText(dataBean2.getGoods_name());
                TextView price2 = (TextView) view.findViewById(R.id.price_tv1); //商品价格
                price2.setText("\uffe5" + String.format("%.2f", dataBean2.getPrice()));
                TextView number2 = (TextView) view.findViewById(R.id.sales_number_tv1); //销量
                number2.setText(dataBean2.getBuy_count() + " 人购买");
                ImageView imageView2 = (ImageView) view.findViewById(R.id.thumbnail_iv1); //商品缩略图
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
                params2.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(getActivity(), 30) - 2) / 2;
                params2.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(getActivity(), 30) - 2) / 2;
                imageView2.setLayoutParams(params2);
                Glide.with(activity).load(dataBean2.getThumbnail()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView2);

                //点击事件
                right_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Application.put("goodsid", dataBean2.getGoods_id());
                        startActivity(GoodsNewDetailActivity.class);
                    }
                });
            } else {
                //隐藏右面的ll
                right_ll.setVisibility(View.GONE);
            }

            moreGoodsList_ll.addView(view);

        }


    }

    /**
     * Returns to normal mode directly, without reading the tag, and only when the cart has items.
     * Local flags are cleared first. setALLCheck then runs with isEditMode already false, so the
     * select-all box follows the server's is_check flags again. It runs on onStop and before each
     * reload triggered by visibility.
     */
    private void initEdit() {
        if (adapter != null && adapter.datas != null && adapter.datas.size() > 0) {
            right_tv.setTag(0);
            right_tv.setText(getString(R.string.string_bj));
            adapter.isEditMode = false;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.white));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_checkout));
            checkout_ll.setVisibility(View.VISIBLE);
            edit_rl.setVisibility(View.GONE);
            for (CartModel m : adapter.datas) {
                for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                    for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                        productListBean.setCheck(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            setALLCheck(adapter.datas);
            adapter.notifyDataSetChanged();
        }
    }

    //获取更多商品数据
    private void initMore() {

        // Requests page 1 of the suggested goods. A null or empty list hides the section in
        // createMoreGoodsUI, and an error hides it here.
        DataUtils.getCartHotGoods(1, new DataUtils.Get<CartHotDataModel>() {
            @Override
            public void Success(CartHotDataModel data) {
                createMoreGoodsUI(data.getData());

            }

            @Override
            public void Errors(Throwable e) {
                if (moreGoods_ll!=null) {
                    moreGoods_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadCartData() {

        //更新购物车消息提示数量
        EventBus.getDefault().postSticky(new UpDataCartSumEvenet(true));

        //在主页时才显示去首页按钮
        if (getActivity().getClass().getName().equals("com.bm.hongkongstore.activity.HomeActivity")) {
            toFirstPage.setVisibility(View.VISIBLE);
        } else {
            toFirstPage.setVisibility(View.GONE);
        }
        // With no network the no-network panel is shown, and tapping it retries. The request below
        // is still sent, and if it succeeds, Success hides the panel again.
        if(VoiNetUtils.getAPNType(getContext())== VoiNetUtils.netType.noneNet){
            //没有网络，显示无网络
            scrollView.setVisibility(View.GONE);
            noNet.setVisibility(View.VISIBLE);
            operation_rl.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
            noNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCartData();
                }
            });
        }

        showJavaShopLoad();
        DataUtils.getCartData("all", new DataUtils.Get<ArrayList<CartModel>>() {
            @Override
            public void Success(ArrayList<CartModel>  datas) {

                // A null view field means the fragment was unbound while the request was running,
                // so the response is dropped.
                if (operation_rl==null) {
                    return;
                }
                dismissJavaShopLoad();
                noNet.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                moreGoods_ll.setVisibility(View.VISIBLE);
                // The logged-in and logged-out branches differ only in whether the login prompt is
                // shown. An empty or null cart hides the list, the bottom bar and the edit button,
                // and it empties the adapter so old rows disappear.
                if(Application.userMember == null){
                    notLogin_ll.setVisibility(View.VISIBLE);
                    if (datas==null||datas.size() == 0) {
                        right_tv.setVisibility(View.GONE);
                        noData_ll.setVisibility(View.VISIBLE);
                        biglistview.setVisibility(View.GONE);
                        operation_rl.setVisibility(View.GONE);
                        if(adapter!=null){
                            adapter.datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }

                    right_tv.setVisibility(View.VISIBLE);
                    noData_ll.setVisibility(View.GONE);
                    biglistview.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.VISIBLE);
                }else if(Application.userMember != null){
                    notLogin_ll.setVisibility(View.GONE);
                    if (datas==null||datas.size() == 0) {
                        right_tv.setVisibility(View.GONE);
                        noData_ll.setVisibility(View.VISIBLE);
                        biglistview.setVisibility(View.GONE);
                        operation_rl.setVisibility(View.GONE);
                        if(adapter!=null){
                            adapter.datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }

                    right_tv.setVisibility(View.VISIBLE);
                    noData_ll.setVisibility(View.GONE);
                    biglistview.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.VISIBLE);
                }

                // From here on, the fragment's data field and adapter.datas are the same list
                // object the server callback returned.
                data = datas;
                if (adapter == null) {
                    adapter = new CartAdapter(data, getActivity());
                    biglistview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    biglistview.setAdapter(adapter);
                } else {
                    adapter.datas = data;
                    adapter.notifyDataSetChanged();
                }

                // The row callbacks are registered again on every successful load. Quantity, check
                // and promotion changes all lead back here through loadCartData.
                configCartAction();
                //价格更新
                updataTotal();
                //更新全选按钮
                setALLCheck(datas);
            }

            @Override
            public void Errors(Throwable e) {

                if (operation_rl==null) {
                    return;
                }

                // Only errors whose message contains "connect" are treated as a lost connection
                // and show the retry panel. For other errors the loading indicator is only
                // dismissed, and the current view stays.
                if (!TextUtils.isEmpty(e.getMessage()) &&e.getMessage().toString().trim().contains("connect")) {

                    scrollView.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.GONE);
                    noNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCartData();
                            initMore();
                        }
                    });
                }
                dismissJavaShopLoad();
            }
        });
    }

    private boolean isOverseas = false;   //是否有香港店铺商品
    private boolean isMainland = false;   //是否有内地店铺商品
    private int overseas_amount = 0;      //香港店铺商品数量
    private int mainland_amount = 0;      //内地店铺商品数量
    /**
     * Set to "checked" at the start of checkout, then replaced by the chosen shop source.
     * undateCache reads it, and it is passed on to the order screen under "shop_source".
     */
    String shop_source = null;

    //检查是否被选中
    private void setALLCheck(ArrayList<CartModel>  datas) {
        // Builds one 0/1 entry per product. In edit mode the entry comes from the local isCheck
        // flag, otherwise from the server's is_check value.
        if(datas == null || adapter == null) return;
        List<Integer> checkState = new ArrayList<>();
        for (CartModel m : datas) {
            for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                    if (adapter.isEditMode) {
                    checkState.add(productListBean.isCheck() ? 1 : 0);
                } else {
                    checkState.add(productListBean.getIs_check());
                }

                }
            }
        }
        // The box is checked when no product reads 0. For example, flags [1, 0, 1] uncheck it,
        // while a cart with no products has no 0 and leaves the box checked.
        if (!checkState.contains(0)) {
            select_cb.setChecked(true);
        } else {
            select_cb.setChecked(false);
        }
    }

    //价格更新
    private void updataTotal() {
        // The totals come from their own request, not from the cart list. On error the old amounts
        // stay on screen.
        DataUtils.getCartTotal(new DataUtils.Get<CartTotal>() {
            @Override
            public void Success(CartTotal cartTotal) {
                amount_tv.setText(activity.getString(R.string.string_hj_m) + "\uffe5" + AndroidUtils.formatPrice(cartTotal.getTotal_price()));
                amount_hkd_tv.setText("HK$"+AndroidUtils.formatPrice(cartTotal.getTotal_price_hkd()));
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    //更新购物车信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void addCart(CartUpdataEvent event) {
        // Runs for sticky cart-update events. It does nothing until the adapter exists, and it
        // only acts when the host is the home activity.
        if (adapter == null || adapter.datas == null) return;
        //首页才更新
        if(!getActivity().getClass().getName().equals("com.bm.hongkongstore.activity.HomeActivity")) return;
        EventBus.getDefault().postSticky(new UpDataCartSumEvenet(true));
        DataUtils.getCartData("all",new DataUtils.Get<ArrayList<CartModel>>() {
            @Override
            public void Success(ArrayList<CartModel> datas) {
                // A null list stops here before any view changes, so the empty-cart branch below
                // only handles an empty list.
                if (datas == null) return;
                setALLCheck(datas);
                moreGoods_ll.setVisibility(View.VISIBLE);
                if (Application.userMember!=null) {
                    notLogin_ll.setVisibility(View.GONE);
                }else{
                    notLogin_ll.setVisibility(View.VISIBLE);
                }

                if (datas==null||datas.size() == 0) {
                    //没有数据的时候
                    noData_ll.setVisibility(View.VISIBLE);
                    operation_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.GONE);
                    adapter.datas.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // 有数据的时候
                if (noData_ll != null) {
                    noData_ll.setVisibility(View.GONE);
                    operation_rl.setVisibility(View.VISIBLE);
                    right_tv.setVisibility(View.VISIBLE);
                }
                setALLCheck(datas);
                if(datas.size()>0){
                    biglistview.setVisibility(View.VISIBLE);
                }else{
                    biglistview.setVisibility(View.GONE);
                }

                // Unlike loadCartData, this path does not reset data or call configCartAction; it
                // only swaps the adapter's list and refreshes the totals.
                adapter.datas = datas;
                adapter.notifyDataSetChanged();
                //价格更新
                updataTotal();
            }

            @Override
            public void Errors(Throwable e) {
                    toastL(e.getMessage());
            }

        });


    }

    /**
     * Also wired by the generated ViewBinder. One handler serves checkout, favorite, delete and
     * the edit toggle by switching on the view id.
     */
    @OnClick({R.id.tv_checkout, R.id.favorite_rl, R.id.delete_rl, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkout:    //去结算
                // Checkout needs both a logged-in member and a mobile number; if the number is
                // empty, the dialog offers to open the profile editor.
                if(Application.userMember == null){
                    toastL("请您先登录后再进行此操作");
                    startActivity(LoginActivity.class);
                    return;
                }
                if (TextUtils.isEmpty(Application.userMember.getData().getMobile())) {
                    AndroidUtils.createDialog("请完善手机号码后再进行结算", getActivity(), new AndroidUtils.DialogInterface() {
                        @Override
                        public void yes() {
                            startActivity(EditPersonInfoActivity.class);
                        }

                        @Override
                        public void no() {

                        }
                    });
                    return;
                }
                checkout();
                break;
            case R.id.favorite_rl:    //收藏
                // Favorite needs a logged-in member; delete has no login check here.
                if(Application.userMember == null){
                    toastL("请您先登录后再进行此操作");
                    startActivity(LoginActivity.class);
                    return;
                }
                favorite();
                break;
            case R.id.delete_rl:      //删除
                delete();
                break;
            case R.id.right_tv:       //编辑状态转换
                edit();
                break;
        }
    }

    //去结算
    public void checkout() {
        // The per-source flags and counts are reset on every call, so an earlier checkout does not
        // leak into this one.
        boolean isChecked = false;
        isOverseas = false;
        isMainland = false;
        overseas_amount = 0;
        mainland_amount = 0;
        shop_source = "checked";
        if (adapter == null || adapter.datas == null) return;
        for (CartModel m : adapter.datas) {
            for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                    // Checkout reads the server's is_check value, not the local edit-mode flag, so
                    // it follows the selection made in normal mode.
                    if (1 == productListBean.getIs_check()) {
                        // Quantities are added up per source. For example, checked HK items with
                        // quantities 2 and 3 and one CHN item with quantity 1 give overseas_amount
                        // = 5 and mainland_amount = 1, and both flags set. Goods with any other
                        // source count as checked but add to neither total.
                        if("HK".equals(m.getShop_source())){
                            isOverseas = true;
                            overseas_amount = overseas_amount + productListBean.getNum();
                        }else if("CHN".equals(m.getShop_source())){
                            isMainland = true;
                            mainland_amount = mainland_amount + productListBean.getNum();
                        }
                        isChecked = true;
                    }
                }

            }
        }
        if (!isChecked) {
            AndroidUtils.show("未选择结算商品！");
            return;
        }

        // When both sources are checked, a dialog shows the two quantities. Confirming takes the
        // source from AndroidUtils.buyaddress, and undateCache syncs it with the server before the
        // order screen opens.
        if(isOverseas && isMainland){
            //创建自定义dialog
            AndroidUtils.createCheckoutDialog(getActivity(), overseas_amount, mainland_amount, new AndroidUtils.DialogInterface() {
                @Override
                public void yes() {
                    shop_source = AndroidUtils.buyaddress;
                    undateCache();
                }

                @Override
                public void no() {
                }
            });
        }else{
            // With a single source, the loop keeps the shop source of the last checked product it
            // visits, and the order screen opens directly without the server cache update.
            for (CartModel m : adapter.datas) {
                for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                    for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                        if (1 == productListBean.getIs_check()) {
                            shop_source = m.getShop_source();
                        }
                    }
                }
            }
            Application.put("shop_source", shop_source);
            startActivity(ConfirmOrderActivity.class);
        }

    }

    private void undateCache() {

        showJavaShopLoad();
        // The server cart cache is updated for the chosen source first. Only on success does the
        // cart reload and the order screen open with that source stored.
        DataUtils.updateCartCache(shop_source, new DataUtils.Get<UndateCartCacheBean>() {
            @Override
            public void Success(UndateCartCacheBean undateCartCacheBean) {

                dismissJavaShopLoad();
                loadCartData();
                Application.put("shop_source", shop_source);
                startActivity(ConfirmOrderActivity.class);
            }

            @Override
            public void Errors(Throwable e) {
                dismissJavaShopLoad();
                if(!TextUtils.isEmpty(e.getMessage())){
                    toastL(e.getMessage());
                }
            }
        });
    }

    //删除
    public void delete() {
        // Delete reads the local isCheck flags, which only edit mode sets, and collects product
        // ids (favorite collects goods ids).
        ArrayList<Integer> ids = new ArrayList<>();// 选中商品的id
        for (CartModel m : adapter.datas) {
            for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                    if (productListBean.isCheck()) {
                        ids.add(productListBean.getProduct_id());
                    }
                }
            }

        }
        if (ids.size() == 0) {
            AndroidUtils.show("您尚未选择商品！");
            return;
        }
        showJavaShopLoad();
        // After a successful delete, the cart reloads and edit() runs with the tag still 1, which
        // takes the screen back to normal mode and clears the local flags.
        DataUtils.deleteCartGoods(ids, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {
                dismissJavaShopLoad();
                        // 刷新list
                loadCartData();
                // 恢复原来的状态
                edit();
            }

            @Override
            public void Errors(Throwable e) {
                dismissJavaShopLoad();
                AndroidUtils.show("删除失败！");
            }
        });
    }

    private void edit() {
        if (adapter == null) {
            toastL("购物车还没有商品哟");
            return;
        }
        // Tag 0 enters edit mode, and any other value leaves it. Entering clears the select-all
        // box because editing starts from the local flags, which initEdit and leaving edit mode
        // reset to false.
        if ((Integer) right_tv.getTag() == 0) {
            right_tv.setTag(1);
            right_tv.setText("完成");
            adapter.isEditMode = true;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.bg_cart_edit));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_edit));
            checkout_ll.setVisibility(View.GONE);
            edit_rl.setVisibility(View.VISIBLE);
            select_cb.setChecked(false);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            right_tv.setTag(0);
            right_tv.setText("编辑");
            adapter.isEditMode = false;
            operation_rl.setBackgroundColor(getResources().getColor(R.color.white));
            select_tv.setTextColor(getResources().getColor(R.color.text_cart_select_checkout));
            checkout_ll.setVisibility(View.VISIBLE);
            edit_rl.setVisibility(View.GONE);
            //初始化状态
            for (CartModel m : adapter.datas) {
                for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                    for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                        productListBean.setCheck(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            setALLCheck(adapter.datas);
        }
    }

    //收藏
    private void favorite() {
        ArrayList<Integer> ids = new ArrayList<>();// 选中商品的id
        for (CartModel m : adapter.datas) {
            for (CartModel.PromotionListBean promotionListBean : m.getPromotionList()) {
                for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                    if (productListBean.isCheck()) {
                        ids.add(productListBean.getGoods_id());
                    }
                }
            }

        }
        if (ids.size() == 0) {
            AndroidUtils.show("您尚未选择商品！");
            return;
        }
        showJavaShopLoad();
        // Sends the checked goods ids to the favorites list in one request. Success and failure
        // each show a message, and the cart is not reloaded.
        DataUtils.addLikeS(ids, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                dismissJavaShopLoad();
                AndroidUtils.show("收藏成功");
            }

            @Override
            public void Errors(Throwable e) {
                dismissJavaShopLoad();
                AndroidUtils.show("收藏失败");
            }
        });

    }

    @Override
    public void destory() {

    }

    /**
     * Drawables are released while biglistview is still bound. Nulling adapter makes later
     * callbacks and events return early, and unregistering stops further events before
     * ButterKnife.unbind nulls the view fields.
     */
    @Override
    public void onDestroyView() {
        unbindDrawables(biglistview);
        data = null;
        adapter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            // isCreate is cleared 3000 ms after resume, so visibility changes during the first 3
            // seconds do not start a second load.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCreate = false;
                }
            }, 1000 * 3);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always drops edit mode, so the cart reopens in normal mode.
        initEdit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible after the first 3 seconds, it resets edit mode and
        // reloads both the cart and the suggestions.
        if (isVisibleToUser && !isCreate) {
            initEdit();
            loadCartData();
            initMore();
        }
    }

    //用户成功登录，更新购物车信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updata(LoginEvent event) {
        // Login and logout each trigger a full reload once the adapter exists, which switches the
        // login prompt and the cart contents.
        if (adapter == null || adapter.datas == null) return;
        loadCartData();
    }

    //用户退出登录，更新购物车信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataCart(LogoutEvent event) {
        if (adapter == null || adapter.datas == null) return;
        loadCartData();
    }
    /**
     * Deletes one product from a row's popup menu, without a loading indicator, and reloads the
     * cart only on success.
     */
    public void delete(int id) {

        ArrayList<Integer> ids = new ArrayList<>();// 要删除商品的id
        ids.add(id);
        DataUtils.deleteCartGoods(ids, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {

                // 刷新list
                loadCartData();
              }

            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("删除失败,请重试！");
            }
        });

    }

    /**
     * Marks one goods item as liked; the id is sent as a string and true adds it.
     */
    public void favorite(int id) {
      DataUtils.goodsIsLike(id+"", true, new DataUtils.Get<LikeModel>() {
          @Override
          public void Success(LikeModel data) {
              AndroidUtils.show("收藏成功");
          }

          @Override
          public void Errors(Throwable e) {
              AndroidUtils.show("收藏失败");
          }
      });
    }
    private void configCartAction() {


        adapter.setCartAction(new CartAdapter.CartActionIInter() {
            @Override
            public void updateGoodsNum(int selectId, int count) {
                // A quantity change is saved on the server, then the whole cart reloads so prices
                // and totals come from the server.
                DataUtils.UpdataCartGoodsNum(selectId, count, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                           loadCartData();
                    }

                    @Override
                    public void Errors(Throwable e) {

                        AndroidUtils.show("修改失败，请重试！");
                    }
                });
            }

            @Override
            public void check(CartModel.PromotionListBean.ProductListBeanX  cm, int id, boolean isCheck) {
                if (adapter == null) return;
                // In edit mode a row check only changes the local flag and the select-all box. In
                // normal mode it is saved on the server and the reload redraws everything.
                if (adapter.isEditMode) {
                    //编辑模式
                    cm.setCheck(isCheck);
                    setALLCheck(adapter.datas);
                    adapter.notifyDataSetChanged();
                } else {

                    // 非编辑模式
                    DataUtils.checkCartGoods(id, isCheck, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Success(ToCart toCart) {

                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable e) {

                            AndroidUtils.show("修改失败，请重试！");
                        }
                    });
                }
            }

            @Override
            public void storeCheck(CartModel cm, int selectId, final boolean isCheck) {

                if (adapter == null) return;
                // A store check sets every product of that store. In edit mode this is local only,
                // in normal mode it goes to the server by store id.
                if (adapter.isEditMode) {
                    //编辑模式
                    for (CartModel.PromotionListBean promotionListBean : cm.getPromotionList()) {
                        for (CartModel.PromotionListBean.ProductListBeanX  productListBean : promotionListBean.getProductList()) {
                            productListBean.setCheck(isCheck);
                        }
                    }
                    setALLCheck(adapter.datas);
                    adapter.notifyDataSetChanged();
                } else {
                    DataUtils.checkStoreGoods(selectId, isCheck, new DataUtils.Get<ResponseBody>() {
                        @Override
                        public void Success(ResponseBody body) {

                            loadCartData();
                        }

                        @Override
                        public void Errors(Throwable e) {

                            AndroidUtils.show("修改失败，请重试！");
                        }
                    });
                }

            }

            @Override
            public void editPro(String str, int sellerId, int productId, final List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> proList) {
                View contentView = getActivity().getLayoutInflater().inflate(R.layout.select_pro_layout, null);
                final PopWindowView popWindow = new PopWindowView(activity, contentView, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);
                ListView prolist = (ListView)contentView.findViewById(R.id.prolist);
                PromotionSelectAdapter adapter = new PromotionSelectAdapter(str, proList, getActivity());
                prolist.setAdapter(adapter);
                prolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        DataUtils.selectPromation(sellerId, productId, proList.get(position).getActivity_id(), proList.get(position).getPromotion_type(), new DataUtils.Get<ToCart>() {
                            @Override
                            public void Success(ToCart toCart) {
                                loadCartData();
                                popWindow.dismiss();
                            }

                            @Override
                            public void Errors(Throwable e) {

                                AndroidUtils.show("切换失败");
                                popWindow.dismiss();
                            }
                        });
                    }
                });
                popWindow.show();

            }
            @Override
            public void groupProDetail(CartModel.PromotionListBean bean, int productId) {

                // The popup is shown only when the result is 1 and the data is not null. Otherwise
                // only the loading indicator goes away and nothing is shown.
                View contentView = getActivity().getLayoutInflater().inflate(R.layout.group_pro_lay, null);
                final PopWindowView popWindow = new PopWindowView(activity, contentView, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);

                LinearLayout cart_item_groupdatail_fullmiuns_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
                LinearLayout cart_item_pro_groupdatail_discont_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
                LinearLayout cart_item_pro_groupdatail_point_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_pro_groupdatail_point_line);
                LinearLayout cart_item_pro_groupdatail_freeship_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
                LinearLayout cart_item_pro_groupdatail_gift_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
                LinearLayout cart_item_pro_groupdatail_bouns_lin = (LinearLayout)contentView.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
                TextView cart_item_pro_groupdatail_timetv = (TextView)contentView.findViewById(R.id.cart_item_pro_groupdatail_timetv);
                TextView cart_item_groupdatail_fullmiuns_tv = (TextView) contentView.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
                TextView cart_item_pro_groupdatail_discont_tv = (TextView)contentView.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
                TextView cart_item_pro_groupdatail_poin_tv = (TextView) contentView.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
                TextView cart_item_pro_groupdatail_freeship_tv = (TextView) contentView.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
                TextView cart_item_pro_groupdatail_gift_tv = (TextView)contentView.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
                TextView cart_item_pro_groupdatail_bouns_tv = (TextView)contentView.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
                showJavaShopLoad();
                DataUtils.API_SERVICE.getPromotionDetail(bean.getActivity_detail().getFd_id(),productId,bean.getPromotion_type())
                        .compose(ThreadFromUtils.<ActivityDetailModel>defaultSchedulers())
                        .subscribe(new Observer<ActivityDetailModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissJavaShopLoad();
                                AndroidUtils.show("获取促销详细失败！");
                            }

                            @Override
                            public void onNext(ActivityDetailModel model) {
                                dismissJavaShopLoad();
                                if (model.getResult() == 1 ) {     //获取促销详情成功
                                    if (model.getData() != null ){
                                        // Each kind of promotion row is shown only when its flag
                                        // is 1. For example, full_money 100 and minus_value 10
                                        // give the text 满100.00元，减10.00元.
                                        if(model.getData().getActivity().getIs_full_minus()==1){
                                            cart_item_groupdatail_fullmiuns_lin.setVisibility(View.VISIBLE);
                                            cart_item_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.",model.getData().getActivity().getFull_money(),model.getData().getActivity().getMinus_value()));
                                        }else{
                                            cart_item_groupdatail_fullmiuns_lin.setVisibility(View.GONE);
                                        }
                                        if(model.getData().getActivity().getIs_discount()==1){
                                            cart_item_pro_groupdatail_discont_lin.setVisibility(View.VISIBLE);
                                            cart_item_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.",model.getData().getActivity().getFull_money(),model.getData().getActivity().getDiscount_value()));
                                        }else{
                                            cart_item_pro_groupdatail_discont_lin.setVisibility(View.GONE);
                                        }
                                        if(model.getData().getActivity().getIs_free_ship()==1){
                                            cart_item_pro_groupdatail_freeship_lin.setVisibility(View.VISIBLE);
                                            cart_item_pro_groupdatail_freeship_tv.setText("已免邮费");
                                        }else{
                                            cart_item_pro_groupdatail_freeship_lin.setVisibility(View.GONE);
                                        }
                                        if(model.getData().getActivity().getIs_send_bonus()==1){
                                            cart_item_pro_groupdatail_bouns_lin.setVisibility(View.VISIBLE);
                                            cart_item_pro_groupdatail_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", model.getData().getBonus().getMin_goods_amount(), model.getData().getBonus().getType_money()));
                                        }else{
                                            cart_item_pro_groupdatail_bouns_lin.setVisibility(View.GONE);
                                        }
                                        if(model.getData().getActivity().getIs_send_point()==1){
                                            cart_item_pro_groupdatail_point_lin.setVisibility(View.VISIBLE);
                                            cart_item_pro_groupdatail_poin_tv.setText("送"+model.getData().getActivity().getPoint_value()+"积分");
                                        }else{
                                            cart_item_pro_groupdatail_point_lin.setVisibility(View.GONE);
                                        }
                                        if(model.getData().getActivity().getIs_send_gift()==1){
                                            cart_item_pro_groupdatail_gift_lin.setVisibility(View.VISIBLE);
                                            cart_item_pro_groupdatail_gift_tv.setText("送赠品  【"+model.getData().getGift().getGift_name()+"】");
                                        }else{
                                            cart_item_pro_groupdatail_gift_lin.setVisibility(View.GONE);
                                        }
                                        cart_item_pro_groupdatail_timetv.setText(model.getData().getActivity().getStart_time_str()+" - "+model.getData().getActivity().getEnd_time_str());
                                        popWindow.show();
                                    }
                                }

                            }
                        });
            }

            @Override
            public void toStore(int selectId) {
                Application.put("storeid", selectId);
                // Store id 7 opens HealthActivity and any other id opens ShopActivity. The id is
                // stored under "storeid" in both cases.
                if (selectId == 7) {
                    startActivity(HealthActivity.class);
                } else {
                    startActivity(ShopActivity.class);
                }
            }

            @Override
            public void toGoodsDatil(int selectId) {
                Application.put("goodsid", selectId);
                startActivity(GoodsNewDetailActivity.class);
            }

            @Override
            public void showOtherView(int y,final int productid,final int goodsid) {
                final int width = Application.SCREEN_WIDTH;
                final int hight = Application.SCREEN_HEIGHT;
                final int xpoint = 0;
                // y is moved up by the status bar height before the 90dp action strip is placed at
                // it inside a full-screen, transparent dialog.
                int ypoint = y - AndroidUtils.getStateBarHeight(getActivity());
                final Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.cart_other_layout, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, hight);
                params.width = width;
                params.height= AndroidUtils.dp2px(getActivity(),90);
                view.setLayoutParams(params);

                TextView cart_item_like= (TextView) view.findViewById(R.id.cart_item_like);
                TextView cart_item_delet= (TextView) view.findViewById(R.id.cart_item_delete);

                view.setX(xpoint);
                view.setY(ypoint);
                LinearLayout result=new LinearLayout(getActivity());
                // Any touch on the transparent backdrop closes the dialog. Returning false lets
                // the touch keep being dispatched.
                result.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        dialog.dismiss();
                        return false;
                    }
                });
                cart_item_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Favorite uses the goods id and delete uses the product id, and each
                        // closes the dialog right away without waiting for the request.
                        favorite(goodsid);
                        dialog.dismiss();
                    }
                });
                cart_item_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(productid);
                        dialog.dismiss();
                    }
                });
                result.setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, hight);
                p.width = width;
                p.height = hight;
                result.setLayoutParams(p);
                result.addView(view);
                dialog.setContentView(result,p);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();

            }
        });
    }
}
