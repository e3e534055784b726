/*
 * Fills a list of goods reviews. Each row shows a star rating, a formatted time, the reviewer's
 * name, the review text, an optional seller reply, an avatar and a horizontal strip of review
 * photos. getView reuses rows through a ViewHolder kept in the view's tag, empties the photo
 * strip, and rebuilds it for the current review. Each photo loads through setImage. Its Glide
 * listener sets what a tap does: a failed photo reloads when tapped, and a loaded one opens the
 * activity's comment gallery at that photo's index.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.HotComment;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsCommentAdapter extends BaseAdapter {
    /**
     * getCount accepts a null list, but getItem and getView call get() on it directly, so a null
     * list must come with a count of 0.
     */
    public List<HotComment.DataBean> commentList;
    private GoodsActivity context;
    private int index = 0;// 下标

    public GoodsCommentAdapter(GoodsActivity context, List<HotComment.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    /**
     * 设置ratingbar
     *
     * @param score
     * @param imageList
     */
    private void initRatingbar(int score, List<ImageView> imageList) {
        switch (score) {
            case 1:
                imageList.get(0).setImageResource(R.drawable.star_selected);
                imageList.get(1).setImageResource(R.drawable.start_normal);
                imageList.get(2).setImageResource(R.drawable.start_normal);
                imageList.get(3).setImageResource(R.drawable.start_normal);
                imageList.get(4).setImageResource(R.drawable.start_normal);
                break;

            case 2:
                imageList.get(0).setImageResource(R.drawable.star_selected);
                imageList.get(1).setImageResource(R.drawable.star_selected);
                imageList.get(2).setImageResource(R.drawable.star_selected);
                imageList.get(3).setImageResource(R.drawable.start_normal);
                imageList.get(4).setImageResource(R.drawable.start_normal);
                break;

            case 3:
                imageList.get(0).setImageResource(R.drawable.star_selected);
                imageList.get(1).setImageResource(R.drawable.star_selected);
                imageList.get(2).setImageResource(R.drawable.star_selected);
                imageList.get(3).setImageResource(R.drawable.star_selected);
                imageList.get(4).setImageResource(R.drawable.star_selected);
                break;

            default:
                imageList.get(0).setImageResource(R.drawable.start_normal);
                imageList.get(1).setImageResource(R.drawable.start_normal);
                imageList.get(2).setImageResource(R.drawable.start_normal);
                imageList.get(3).setImageResource(R.drawable.start_normal);
                imageList.get(4).setImageResource(R.drawable.start_normal);
                break;

        }

    }

    /**
     * 载入图片
     */
    private void setImage(final ImageView imageView, final String url, final int position) {
        // Every photo is cropped to a square one-seventh of the screen width, then rounded with a
        // corner radius of 10 on all corners. The placeholder shows while loading and the error
        // drawable shows on failure.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setImage(imageView, url, position);
                    }
                });
                // Returning false lets Glide go on to show the error drawable. The listener only
                // adds the retry-on-tap action.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The photo index comes from the view's tag at tap time, not when the load
                        // finishes. This works because getView sets the tag just after starting
                        // the load, long before any tap.
                        context.showCommentGallery(commentList.get(position).getImages(), (Integer) imageView.getTag());
                    }
                });
                return false;
            }
        }).bitmapTransform(new CropTransformation(context, Application.SCREEN_WIDTH / 7, Application.SCREEN_WIDTH / 7), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);

    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Throws if the list is null or i is out of range; getCount is what keeps i in range.
        return commentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The row is inflated with no parent, so layout_ attributes on the row's root view are
            // not applied.
            view = context.getLayoutInflater().inflate(R.layout.item_goods_comment, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A reused row still holds the previous review's photos, so the strip is emptied before
        // any rebuild. Without this, photos would pile up across reviews.
        viewHolder.images_ll.removeAllViews();

        //setview
        final HotComment.DataBean dataBean = commentList.get(i);

        // ratingbar
        initRatingbar(dataBean.getGrade(), viewHolder.images);
        viewHolder.time_tv.setText(AndroidUtils.toString(Long.valueOf(dataBean.getDateline()), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.username_tv.setText(dataBean.getMember_name());
        viewHolder.content_tv.setText(dataBean.getContent());
        // The reply shows only when it is neither null nor empty, with the shop-owner prefix.
        // Otherwise it is hidden, so a reused row does not keep an older reply.
        if (dataBean.getReply() != null && !dataBean.getReply().equals("")) {// 卖家回复
            viewHolder.resphone_tv.setVisibility(View.VISIBLE);
            viewHolder.resphone_tv.setText("掌柜回复：" + dataBean.getReply());
        } else {
            viewHolder.resphone_tv.setVisibility(View.GONE);
        }

        // The avatar is center-cropped, and the default face image shows if the load fails.
        Glide.with(context).load(AndroidUtils.TestImagePlun(dataBean.getMember_face())).centerCrop().crossFade().error(R.drawable.comment_face_default).into(viewHolder.face_iv);

        // The strip shows only when the review has at least one image. For example, three image
        // URLs produce three wrappers side by side.
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {// 评论图片
            viewHolder.images_hsv.setVisibility(View.VISIBLE);
            for (int m = 0; m < dataBean.getImages().size(); m++) {
                // Each photo wrapper gets a 15-pixel right margin to space it from the next one.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 15, 0);
                LinearLayout linearLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.goods_comment_imageview, null);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image_iv);

                viewHolder.images_ll.addView(linearLayout, layoutParams);

                // Passing the row index i, rather than m, lets the tap handler fetch this review's
                // whole image list. The tag m then picks the starting image inside it.
                setImage(imageView, AndroidUtils.TestImagePlun(dataBean.getImages().get(m)), i);
                imageView.setTag(m);
            }

        } else {
            viewHolder.images_hsv.setVisibility(View.GONE);
            viewHolder.images_ll.removeAllViews();
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.content_tv)
        TextView content_tv;
        @Bind(R.id.face_iv)
        CircleImageView face_iv;
        /**
         * These are the five stars, in the order initRatingbar fills them.
         */
        @Bind({R.id.sta_1, R.id.sta_2, R.id.sta_3, R.id.sta_4, R.id.sta_5})
        List<ImageView> images;
        @Bind(R.id.images_hsv)
        HorizontalScrollView images_hsv;
        @Bind(R.id.images_ll)
        LinearLayout images_ll;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.name_tv)
        TextView username_tv;
        @Bind(R.id.resphone_tv)
        TextView resphone_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
