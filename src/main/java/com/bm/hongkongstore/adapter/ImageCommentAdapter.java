/*
 * Shows a set of comment images, one thumbnail per ImageCommentModel. getView reuses rows through
 * a tag holder and passes each image URL to setImage, which loads it with Glide and sets the tap
 * action from the outcome. A failed load retries on tap; a loaded image, when tapped, stores the
 * tapped position and the whole list in Application and opens ImageCommentActivity.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.ImageCommentActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.ImageCommentModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageCommentAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, and that same list is what gets handed
     * on to ImageCommentActivity when an image is tapped.
     */
    public ArrayList<ImageCommentModel> data = new ArrayList<ImageCommentModel>();
    private LayoutInflater inflater;
    private Context context;

    public ImageCommentAdapter(ArrayList<ImageCommentModel> data, Context context) {
        this.data = data;
        this.context = context;
        // The inflater is built once from the context and reused for every new row.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ImageCommentModel getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.image_coment_lay, viewGroup, false);
            holder.image = (ImageView) view.findViewById(R.id.image_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position is copied into a final local so the anonymous Glide and click listeners can
        // capture it.
        final int index = i;
        final ImageCommentModel model = getItem(index);
        String path = AndroidUtils.TestImagePlun(model.getImage());
        setImage(holder.image, path, index);
        return view;
    }

    /**
     * 加载大图
     */
    private void setImage(final ImageView imageView, final String url, final int position) {
        // Crops to a square a fifth of the screen width, for example 216 by 216 on a 1080-wide
        // screen, with 10-px rounded corners and full disk caching.
        Glide
                .with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // After a failed load, a tap reruns setImage with the same URL and
                        // position.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setImage(imageView, url, position);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keys "CommentPosition" and "imageCommentList" carry the
                                // tapped index and the list to the next screen, which has to read
                                // the same keys.
                                Application.put("CommentPosition", position);
                                Application.put("imageCommentList", data);
                                // The context must be an Activity, because the transition call
                                // that follows casts it; any other Context type throws
                                // ClassCastException at that cast.
                                context.startActivity(new Intent(context, ImageCommentActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        });
                        return false;
                    }
                })
                .bitmapTransform(
                        new CropTransformation(context, Application.SCREEN_WIDTH / 5, Application.SCREEN_WIDTH / 5),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    class ViewHolder {
        ImageView image;
    }
}
