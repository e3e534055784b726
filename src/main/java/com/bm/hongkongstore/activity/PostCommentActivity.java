/*
 * Lets the user review an order with three five-star scores for the shop and a comment per
 * product, then submits them. initData takes the order stored in Application under "CommentData",
 * copies its sn into postData and builds a CommentGoodsAdapter over its products. initOper wires
 * each star so a tap stores its score in postData and redraws that row, then renders the product
 * entries. confirm checks the scores and per-product texts, attaches the adapter's results and
 * posts the whole model; on success it broadcasts two EventBus events and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.CommentGoodsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.model.CommentGoodsModel;
import com.bm.hongkongstore.model.MyOrder;
import com.bm.hongkongstore.model.PostCommentModel;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observer;

public class PostCommentActivity extends BaseActivity {

    @Bind(R.id.post_comment_goods_lay)
    LinearLayout post_comment_goods_lay;

    @Bind(R.id.post_comment_describe_star1)
    ImageView post_comment_describe_star1;

    @Bind(R.id.post_comment_describe_star2)
    ImageView post_comment_describe_star2;

    @Bind(R.id.post_comment_describe_star3)
    ImageView post_comment_describe_star3;

    @Bind(R.id.post_comment_describe_star4)
    ImageView post_comment_describe_star4;

    @Bind(R.id.post_comment_describe_star5)
    ImageView post_comment_describe_star5;

    @Bind(R.id.post_comment_describe_hint_tv)
    TextView post_comment_describe_hint_tv;

    @Bind(R.id.post_comment_logistics_star1)
    ImageView post_comment_logistics_star1;

    @Bind(R.id.post_comment_logistics_star2)
    ImageView post_comment_logistics_star2;

    @Bind(R.id.post_comment_logistics_star3)
    ImageView post_comment_logistics_star3;

    @Bind(R.id.post_comment_logistics_star4)
    ImageView post_comment_logistics_star4;

    @Bind(R.id.post_comment_logistics_star5)
    ImageView post_comment_logistics_star5;

    @Bind(R.id.post_comment_logistics_hint_tv)
    TextView post_comment_logistics_hint_tv;

    @Bind(R.id.post_comment_service_star1)
    ImageView post_comment_service_star1;

    @Bind(R.id.post_comment_service_star2)
    ImageView post_comment_service_star2;

    @Bind(R.id.post_comment_service_star3)
    ImageView post_comment_service_star3;

    @Bind(R.id.post_comment_service_star4)
    ImageView post_comment_service_star4;

    @Bind(R.id.post_comment_service_star5)
    ImageView post_comment_service_star5;

    @Bind(R.id.post_comment_service_hint_tv)
    TextView post_comment_service_hint_tv;

    CommentGoodsAdapter adapter;

    MyOrder order;

    /**
     * The three arrays hold each row's stars in display order, so index n is the star worth n+1
     * points; star relies on that order.
     */
    ImageView[] describeArray;

    ImageView[] logisticsArray;

    ImageView[] serviceArray;

    /**
     * Request body built up as the user taps stars; confirm treats a shop score still at 0 as not
     * rated.
     */
    PostCommentModel postData = new PostCommentModel();

    @Override
    protected void initView() {
        // Built from the bound fields, so initOper, which loops over these arrays, needs this to
        // have run first.
        describeArray = new ImageView[]{
                post_comment_describe_star1,
                post_comment_describe_star2,
                post_comment_describe_star3,
                post_comment_describe_star4,
                post_comment_describe_star5
        };
        logisticsArray = new ImageView[]{
                post_comment_logistics_star1,
                post_comment_logistics_star2,
                post_comment_logistics_star3,
                post_comment_logistics_star4,
                post_comment_logistics_star5
        };
        serviceArray = new ImageView[]{
                post_comment_service_star1,
                post_comment_service_star2,
                post_comment_service_star3,
                post_comment_service_star4,
                post_comment_service_star5
        };
    }

    @Override
    protected void initData() {
        // Casts the stored object to MyOrder; postData and the adapter both depend on this order,
        // so the screen expects it to be stored under this key before it opens.
        order = (MyOrder) Application.get("CommentData", true);
        postData.setOrder_sn(order.getSn());
        adapter = new CommentGoodsAdapter(order.getProductList(), post_comment_goods_lay, this);
    }

    @Override
    protected void initOper() {
        for (final ImageView imageView : describeArray) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each star's tag holds its score as a string, e.g. tag "4" gives selectNum 4;
                    // a missing or non-numeric tag makes this throw.
                    int selectNum = Integer.valueOf((String) imageView.getTag());
                    postData.setShop_desccredit(selectNum);
                    star(describeArray, selectNum, post_comment_describe_hint_tv);
                }
            });
        }
        for (final ImageView view : logisticsArray) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    int selectNum = Integer.valueOf((String) view.getTag());
                    postData.setShop_deliverycredit(selectNum);
                    star(logisticsArray, selectNum, post_comment_logistics_hint_tv);
                }
            });
        }
        for (final ImageView view : serviceArray) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    int selectNum = Integer.valueOf((String) view.getTag());
                    postData.setShop_servicecredit(selectNum);
                    star(serviceArray, selectNum, post_comment_service_hint_tv);
                }
            });
        }
        // Renders the product entries from the adapter made in initData, so initData must come
        // before this step.
        adapter.render();
    }

    @OnClick(R.id.post_comment_back)
    void back() {
        popActivity();
    }

    @OnClick(R.id.post_comment_confirm)
    void confirm() {
        // All three shop scores are required; if any is still 0 the user is told the shop must be
        // rated and nothing is sent.
        if (postData.getShop_deliverycredit() == 0 ||
                postData.getShop_desccredit() == 0 ||
                postData.getShop_servicecredit() == 0) {
            AndroidUtils.show("必须对店铺评价");
            return;
        }
        for (CommentGoodsModel model : adapter.getResult()) {
            // Grades below 3 need written content: a product graded 2 with null or empty content
            // blocks submission, while one graded 3 with no text passes.
            if (model.getGrade() < 3) {
                if (model.getContent() == null || model.getContent().equals("")) {
                    AndroidUtils.show("中差评时，必须填写评价内容!");
                    return;
                }
            }
        }
        // The adapter's results are attached and the loading indicator shown only after every
        // check passes, so a failed check leaves no spinner up.
        postData.setComments(adapter.getResult());
        javashopLoadShow();
        DataUtils.API_SERVICE
                .postComment(postData)
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is dismissed on both paths; on failure the screen stays open
                        // so the user can retry, and HTTP errors add their own message first.
                        javashopLoadDismiss();
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        AndroidUtils.show("发布评论失败，请重试！");
                    }

                    @Override
                    public void onNext(ToCart toCart) {
                        javashopLoadDismiss();
                        AndroidUtils.show("发表评论成功!");
                        // Posted before the screen closes so subscribers elsewhere hear of the new
                        // comment.
                        EventBus.getDefault().post(new ConfirmOrderEvent(true));
                        EventBus.getDefault().post(new UpOrderEvent());
                        popActivity();
                    }
                });

    }

    /**
     * Sets the row's hint to the word for starNum and lights the first starNum stars, greying the
     * rest; for starNum 3, indices 0 to 2 get comment_star_select and 3 and 4 get
     * comment_star_nomal. A value outside 1 to 5 leaves the hint text unchanged, and 0 or less
     * greys every star.
     */
    private void star(ImageView[] imageViews, int starNum, TextView textView) {
        switch (starNum) {
            case 1:
                textView.setText("非常差");
                break;
            case 2:
                textView.setText("差");
                break;
            case 3:
                textView.setText("一般");
                break;
            case 4:
                textView.setText("好");
                break;
            case 5:
                textView.setText("非常好");
                break;
        }
        for (int n = 0; n < imageViews.length; n++) {
            if (n < starNum) {
                imageViews[n].setImageResource(R.mipmap.comment_star_select);
            } else {
                imageViews[n].setImageResource(R.mipmap.comment_star_nomal);
            }
        }
    }

    @Override
    protected int getLay() {
        // Layout resource id returned to the base class for this screen.
        return R.layout.post_comment_lay;
    }
}
