/*
 * Shows hot comments for a goods page in a list. getView inflates or reuses a row, then fills the
 * star rating, date, author, text and an optional shop reply, and adds one thumbnail per gallery
 * image to a horizontal strip. Each thumbnail is loaded through setImage, whose Glide listener
 * decides what a tap does: after a failed load a tap retries the same URL, and after a successful
 * load a tap asks the GoodsActivity to show the comment's images from that thumbnail's position.
 * The comment list is held by reference and read on every call, so the caller owns it.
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotCommentAdapter extends BaseAdapter {

    /**
     * Typed as GoodsActivity rather than a plain context because thumbnail taps call its
     * showCommentGallery, and its layout inflater builds the rows and thumbnails.
     */
    private GoodsActivity context;
    private int index;
    private List<HotComment.DataBean> commentList;

    public HotCommentAdapter(GoodsActivity context, List<HotComment.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view rather than a crash; getItem and getView still
        // assume a non-null list.
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public HotComment.DataBean getItem(int i) {
        return commentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // On first use a row is inflated and its holder stored in the view tag; a recycled row
        // gets its holder back from the tag, so every row carries a ViewHolder.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_hot_comment, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds thumbnails from its previous comment, and clearing them first
        // stops old images from piling up beside this comment's.
        holder.images_ll.removeAllViews();
        final HotComment.DataBean commentModel = commentList.get(i);
        initRatingbar(commentModel.getGrade(), holder.images);
        holder.time_tv.setText(AndroidUtils.toString(Long.valueOf(commentModel.getDateline()), "yyyy-MM-dd"));
        holder.username_tv.setText(commentModel.getMember_name());
        holder.content_tv.setText(commentModel.getContent());
        // Both a null and an empty reply hide the reply line; otherwise it is shown with the
        // shop-owner reply label in front.
        if (null == commentModel.getReply() || commentModel.getReply().equals("")) {
            holder.resphone_tv.setVisibility(View.GONE);
        } else {
            holder.resphone_tv.setVisibility(View.VISIBLE);
            holder.resphone_tv.setText("掌柜回复：" + commentModel.getReply());
        }


        if (commentModel.getGallery() != null && commentModel.getGallery().size() > 0) {
            holder.images_hsv.setVisibility(View.VISIBLE);
            // Each gallery entry gets its own inflated image layout, added to the strip in gallery
            // order with 10 px left, top and right margins.
            for (int j = 0; j < commentModel.getGallery().size(); j++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 10, 10, 0);
                LinearLayout layout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.item_post_comment_image, null);
                final ImageView imageView = (ImageView) layout.findViewById(R.id.image_iv);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.images_ll.addView(layout, lp);
                // The loop index is stored as the tag and read back by the success click handler
                // as the gallery start position; for example, the third thumbnail carries tag 2.
                imageView.setTag(j);
                String post = AndroidUtils.TestImagePlun(commentModel.getGallery().get(j).getOriginal());
                setImage(imageView, post, commentModel);
            }
        } else {
            holder.images_hsv.setVisibility(View.GONE);
            holder.images_ll.removeAllViews();
        }
        return convertView;
    }

    /**
     * Each case writes all five stars, so a reused row keeps nothing from its earlier comment. A
     * grade other than 1, 2 or 3, including 0 or a negative value, leaves every star unselected.
     * The list must hold at least five views.
     */
    private void initRatingbar(int grade, List<ImageView> images) {
        switch (grade) {
            case 1:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.start_normal);
                images.get(2).setImageResource(R.drawable.start_normal);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 2:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.star_selected);
                images.get(2).setImageResource(R.drawable.star_selected);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 3:
                images.get(0).setImageResource(R.drawable.star_selected);
                images.get(1).setImageResource(R.drawable.star_selected);
                images.get(2).setImageResource(R.drawable.star_selected);
                images.get(3).setImageResource(R.drawable.star_selected);
                images.get(4).setImageResource(R.drawable.star_selected);
                break;
            default:
                images.get(0).setImageResource(R.drawable.start_normal);
                images.get(1).setImageResource(R.drawable.start_normal);
                images.get(2).setImageResource(R.drawable.start_normal);
                images.get(3).setImageResource(R.drawable.start_normal);
                images.get(4).setImageResource(R.drawable.start_normal);
                break;
        }

    }


    /**
     * 加载大图
     */
    private void setImage(final ImageView imageView, final String url, final HotComment.DataBean bean) {
        // Loads one thumbnail cropped to a square a tenth of the screen width, for example 108 by
        // 108 on a 1080-wide screen, with 10-px rounded corners, and caches both the source and
        // the result on disk. The tap action is set only once the outcome is known, so a thumbnail
        // has no click action while it loads.
        Glide
                .with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // On failure the error image is loaded into the same view with the same
                        // crop and rounding, so it matches the size of the loaded thumbnails.
                        Glide.with(context)
                                .load(R.drawable.image_error)
                                .bitmapTransform(
                                        new CropTransformation(context, Application.SCREEN_WIDTH / 10, Application.SCREEN_WIDTH / 10),
                                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                                )
                                .into(imageView);
                        // A tap after a failure runs the whole load again with the same URL and
                        // comment, which registers a fresh listener.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setImage(imageView, url, bean);
                            }
                        });
                        // Returning false leaves Glide to carry on with its normal failure
                        // handling as well.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position comes from the tag set in getView; the tag's text
                                // must parse as an integer.
                                context.showCommentGallery(bean.getImages(), Integer.parseInt(imageView.getTag().toString()));
                            }
                        });
                        return false;
                    }
                })
                .bitmapTransform(
                        new CropTransformation(context, Application.SCREEN_WIDTH / 10, Application.SCREEN_WIDTH / 10),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    /**
     * Holds a row's views. The constructor binds the annotated fields from the given row view, so
     * the row layout must contain every listed id.
     */
    static class ViewHolder {
        @Bind(R.id.content_tv)
        TextView content_tv;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.name_tv)
        TextView username_tv;
        @Bind(R.id.resphone_tv)
        TextView resphone_tv;
        @Bind(R.id.images_ll)
        LinearLayout images_ll;
        @Bind(R.id.images_hsv)
        HorizontalScrollView images_hsv;
        @Bind({R.id.sta_1, R.id.sta_2, R.id.sta_3, R.id.sta_4, R.id.sta_5})
        List<ImageView> images;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
