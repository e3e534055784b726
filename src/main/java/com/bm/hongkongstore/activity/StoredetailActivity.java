/*
 * Store detail screen. It loads one store's information for the store id held in Application, then
 * fills in the logo, name, counts, description and follow state. Tapping all, new, recommend or
 * hot stores the id and a tag or category in Application and then opens the matching listing
 * screen. The follow button calls collectStore or unCollectStore depending on which follow
 * container is visible. On success it adjusts the shown counter by one, posts EventBus events and
 * switches the containers. initView calls init, which runs initDatas before initViewOper, so
 * storeid is set before any click handler can read it.
 */
package com.bm.hongkongstore.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.StoreLoveEvent;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

public class StoredetailActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.love)
    RelativeLayout love;
    @Bind(R.id.all)
    LinearLayout all;
    @Bind(R.id.new_)
    LinearLayout newll;
    @Bind(R.id.hot)
    LinearLayout hotll;
    @Bind(R.id.tuijian)
    LinearLayout tuijian;
    @Bind(R.id.all_tv)
    TextView all_tv;
    @Bind(R.id.new_tv)
    TextView new_tv;
    @Bind(R.id.hot_tv)
    TextView hot_tv;
    @Bind(R.id.tuijian_tv)
    TextView tujian_tv;
    @Bind(R.id.Store_conment)
    TextView conent;


    @Bind(R.id.lovesum)
    TextView lovesum;
    @Bind(R.id.love_flag_true)
    LinearLayout loveFlagTrue;
    @Bind(R.id.love_flag_flase)
    LinearLayout loveFlagFlase;

    @Bind(R.id.store_icon)
    ImageView storeIcon;
    @Bind(R.id.store_name)
    TextView storeName;

    /**
     * Assigned from Application in initDatas; every click handler sends this value on to the next
     * screen or to the follow requests.
     */
    private int storeid;

    public void initDatas() {
        back.setVisibility(View.VISIBLE);
        title.setText("店铺详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // The cast expects the caller to have stored an Integer under "storeid".
        storeid = (int) Application.get("storeid", true);
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Errors(Throwable e) {

            }

            @Override
            public void Success(StoreDetil o) {
                AndroidUtils.setImageForError(getBaseContext(), storeIcon, AndroidUtils.TestImagePlun(o.getData().getStore_logo()));
                storeName.setText(o.getData().getStore_name());
                // When favorited is not 1, loveFlagTrue is shown, and when it is 1, loveFlagFlase
                // is shown. The follow click handler reads loveFlagTrue's visibility to decide
                // which request to send.
                if (o.getData().getFavorited() != 1) {
                    loveFlagTrue.setVisibility(View.VISIBLE);
                    loveFlagFlase.setVisibility(View.GONE);
                } else {
                    loveFlagTrue.setVisibility(View.GONE);
                    loveFlagFlase.setVisibility(View.VISIBLE);
                }
                // Concatenating with "" makes each number plain text. The follow handler later
                // parses lovesum's text back into an int.
                lovesum.setText("" + o.getData().getStore_collect());
                all_tv.setText("" + o.getData().getGoods_num());
                new_tv.setText("" + o.getData().getNew_num());
                tujian_tv.setText("" + o.getData().getRecommend_num());
                hot_tv.setText("" + o.getData().getHot_num());
                // The store description is rendered as HTML markup, not shown as raw text.
                conent.setText(Html.fromHtml(o.getData().getDescription()));
            }
        });

    }

    public void initViewOper() {
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *  全部
                 */
                Application.put("storeid", storeid);
                // The all entry passes no tag; instead it sets catid to -1 and catname to "全部" and
                // opens StoreGoodsActivity.
                Application.put("catid", -1);
                Application.put("catname", "全部");
                startActivity(StoreGoodsActivity.class);
            }
        });

        newll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *  新品
                 */
                Application.put("storeid", storeid);
                // These tag strings must match the ones StoreTagActivity compares to choose its
                // title: "new", "recommend" and "hot".
                Application.put("tag", "new");
                startActivity(StoreTagActivity.class);
            }
        });

        tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *  推荐商品
                 */
                Application.put("storeid", storeid);
                Application.put("tag", "recommend");
                startActivity(StoreTagActivity.class);
            }
        });

        hotll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *  热门
                 */
                Application.put("storeid", storeid);
                Application.put("tag", "hot");
                startActivity(StoreTagActivity.class);
            }
        });

        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in member, a toast is shown and the login screen opens without
                // sending a request.
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    // If loveFlagTrue is hidden (the store was loaded with favorited 1 or was just
                    // followed), this click unfollows; otherwise it follows.
                    if (loveFlagTrue.getVisibility() != View.VISIBLE) {
                        /**
                         * 取消关注店铺
                         */
                        DataUtils.unCollectStore(storeid, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                toastL(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart o) {
                                // The count is changed locally from the displayed text and not
                                // reloaded. For example, 12 becomes 11.
                                int sum = Integer.valueOf(lovesum.getText().toString().trim());
                                lovesum.setText("" + (sum - 1));

                                toastL("已取消关注");

                                // The sticky event stays with EventBus, so subscribers that
                                // register later still receive the latest follow state.
                                // FavoriteUpdataEvent reaches only the subscribers registered now.
                                EventBus.getDefault().postSticky(new StoreLoveEvent(false));
                                EventBus.getDefault().post(new FavoriteUpdataEvent());

                                // The containers switch only after the server succeeds; on error
                                // only a toast appears and the screen state is unchanged.
                                loveFlagTrue.setVisibility(View.VISIBLE);
                                loveFlagFlase.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        /**
                         * 关注店铺
                         */
                        DataUtils.collectStore(storeid, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                toastL(e.getMessage());
                            }

                            @Override
                            public void Success(ToCart o) {
                                // Following adds one to the shown count. For example, 12 becomes
                                // 13.
                                int sum = Integer.valueOf(lovesum.getText().toString().trim());
                                lovesum.setText("" + (sum + 1));

                                toastL("关注成功");
                                EventBus.getDefault().postSticky(new StoreLoveEvent(true));
                                EventBus.getDefault().post(new FavoriteUpdataEvent());

                                loveFlagTrue.setVisibility(View.GONE);
                                loveFlagFlase.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        init();
    }

    /**
     * initDatas must run first because it assigns storeid, which the listeners set up by
     * initViewOper send on.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected int getLay() {
        return R.layout.store_detail_act_lay;
    }
}
