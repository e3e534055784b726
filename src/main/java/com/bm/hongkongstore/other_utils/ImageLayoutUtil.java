/*
 * Builds and maintains a horizontal row of image thumbnails for a comment form, followed by an
 * "add" tile while fewer than imageMax images are shown. Tapping the add tile calls the
 * ImageLayoutIInter callback, which is handed this helper so it can call addImage with a path.
 * Each thumbnail's remove icon takes it out of the row and reports its path through iInter.remove.
 * The add tile is detached and reattached as the row fills and empties. One hint TextView on the
 * tile shows either a prompt or a "count / max" label. Tile and thumbnail sizes are derived from
 * the screen width and imageMax.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;

/**
 * 发表评论图片布局帮助类
 */
public class ImageLayoutUtil {

    /**
     * Read once when the helper is created, so sizes do not follow later changes to
     * Application.SCREEN_WIDTH.
     */
    private int screenWidth = Application.SCREEN_WIDTH;
    private Context context;
    private int imageMax;

    /**
     * Tag used to find the add tile among the row's children and to decide whether it is currently
     * attached.
     */
    private final String ADD_IMAGE_LAYOUT_TAG = "ADD_IMAGE_LAYOUT_TAG";

    private LinearLayout imageLayout;

    /**
     * One add tile is created in the constructor and reused; it is removed and re-added rather
     * than rebuilt.
     */
    private LinearLayout addImageLay;
    private TextView hintTV;

    private ImageLayoutIInter iInter;

    /**
     * @param imageLayout 图片布局
     */
    public ImageLayoutUtil(LinearLayout imageLayout, int imageMax, ImageLayoutIInter iInter) {
        this.imageLayout = imageLayout;
        this.imageMax = imageMax;
        this.iInter = iInter;
        this.context = imageLayout.getContext();
        // The row starts with only the add tile, so the child count is 1 when there are no images
        // yet.
        this.imageLayout.addView(getAddImageLay());
    }

    private RelativeLayout getImageItem(final Object image) {
        final RelativeLayout imageLay = new RelativeLayout(context);
        // The tag holds the image itself, a path or a Bitmap, and removeImage later reads it back
        // as the path to report.
        imageLay.setTag(image);
        LinearLayout.LayoutParams imageLayLayoutParams = new LinearLayout.LayoutParams(getImageWidth(), getImageWidth());
        imageLayLayoutParams.setMargins(getMarginLeft(), 0, 0, 0);
        imageLay.setLayoutParams(imageLayLayoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLay.addView(imageView);
        // The child params copy the parent's size, and the fields set below then override width
        // and height.
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(imageLay.getLayoutParams());
        imageViewParams.width = getImageWidth();
        imageViewParams.height = getImageWidth();
        imageView.setLayoutParams(imageViewParams);
        if (image instanceof String) {
            // A String is treated as an image path and loaded through AndroidUtils; any other
            // object is cast to Bitmap.
            AndroidUtils.setImageForError(context, imageView, (String) image);
        } else {
            imageView.setImageBitmap((Bitmap) image);
        }

        ImageView removeImageIV = new ImageView(context);
        removeImageIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        removeImageIV.setImageResource(R.mipmap.comment_image_remove);
        imageLay.addView(removeImageIV);
        RelativeLayout.LayoutParams removeImageIVParams = new RelativeLayout.LayoutParams(imageLay.getLayoutParams());
        removeImageIVParams.width = getImageWidth() / 3;
        removeImageIVParams.height = getImageWidth() / 3;
        removeImageIVParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The remove icon is one third of the thumbnail's size; a left margin of two thirds places
        // it in the top-right corner, for example 72px square at x 144 on a 216px thumbnail.
        removeImageIVParams.setMargins((getImageWidth() / 3) * 2, 0, 0, 0);
        removeImageIV.setLayoutParams(removeImageIVParams);

        removeImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage(imageLay);
            }
        });

        return imageLay;
    }

    private LinearLayout getAddImageLay() {
        addImageLay = new LinearLayout(context);
        addImageLay.setTag(ADD_IMAGE_LAYOUT_TAG);
        LinearLayout.LayoutParams addImageLayParams = new LinearLayout.LayoutParams(getImageWidth(), getImageWidth());
        addImageLayParams.setMargins(getMarginLeft(), 0, 0, 0);
        addImageLay.setLayoutParams(addImageLayParams);
        addImageLay.setGravity(Gravity.CENTER);
        addImageLay.setOrientation(LinearLayout.VERTICAL);
        addImageLay.setBackgroundResource(R.drawable.comment_add_image_bg);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.comment_image_add);
        addImageLay.addView(imageView);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(addImageLay.getLayoutParams());
        imageViewParams.width = getImageWidth() / 2;
        imageViewParams.height = getImageWidth() / 2;
        imageView.setLayoutParams(imageViewParams);

        hintTV = new TextView(context);
        hintTV.setTextColor(Color.parseColor("#b5b6bc"));
        // The text size is one sixth of the tile width in dp; a 216px tile at density 3 is 72dp,
        // giving a 12 sp hint.
        hintTV.setTextSize(AndroidUtils.px2dp(context, getImageWidth()) / 6);
        hintTV.setText(context.getString(R.string.string_tjtp_g));
        addImageLay.addView(hintTV);
        LinearLayout.LayoutParams hintTVParams =
                new LinearLayout.LayoutParams(addImageLay.getLayoutParams());
        hintTVParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        hintTVParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        hintTV.setLayoutParams(hintTVParams);

        addImageLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refusal applies only when the row holds imageMax children and no add tile;
                // in every other case the callback runs.
                if (imageLayout.getChildCount() == imageMax
                        && imageLayout.findViewWithTag(ADD_IMAGE_LAYOUT_TAG) == null) {
                    AndroidUtils.show(String.format(context.getString(R.string.string_zdzntjnztp), imageMax));
                    return;
                }
                // The helper passes itself so the callback can call addImage after an image is
                // picked.
                ImageLayoutUtil.this.iInter.add(ImageLayoutUtil.this);
            }
        });

        return addImageLay;
    }

    /**
     * 处理移除图片点击逻辑
     */
    private void removeImage(View view) {
        // The listener hears about the removal only after the view has left the layout, so
        // childCount below no longer counts it.
        imageLayout.removeView(view);
        iInter.remove((String) view.getTag());
        int childCount = imageLayout.getChildCount();
        // No add tile means the row was full; for example with imageMax 3, removing one of 3
        // images leaves 2 children, so the hint shows "2 / 3" and the tile returns.
        if (imageLayout.findViewWithTag(ADD_IMAGE_LAYOUT_TAG) == null) {
            hintTV.setText(String.format("%d / %d", childCount, imageMax));
            imageLayout.addView(addImageLay);
        } else {
            // Here the add tile is part of childCount, so 1 means only the tile is left and the
            // plain prompt is restored; otherwise one is subtracted to count images.
            if (childCount == 1) {
                hintTV.setText(context.getString(R.string.string_tjtp));
            } else {
                hintTV.setText(String.format("%d / %d", childCount - 1, imageMax));
            }
        }

    }

    /**
     * 处理添加图片逻辑
     */
    public void addImage(String path) {
        // The add tile is removed first so the new thumbnail goes before it and childCount counts
        // images only.
        imageLayout.removeView(addImageLay);
        imageLayout.addView(getImageItem(path));
        int childCount = imageLayout.getChildCount();
        // Below the limit the hint shows the image count and the tile is put back at the end; when
        // childCount reaches imageMax the tile stays detached, for example after the third image
        // with imageMax 3.
        if (childCount < imageMax) {
            hintTV.setText(String.format("%d / %d", childCount, imageMax));
            imageLayout.addView(addImageLay);
        }
    }

    /**
     * @return 每个图片宽度
     */
    private int getImageWidth() {
        // The width leaves one extra slot's worth for margins: a 1080px screen with imageMax 4
        // gives 1080 / 5 = 216px tiles.
        return screenWidth / (imageMax + 1);
    }

    /**
     * @return 每个图片左边的距离
     */
    private int getMarginLeft() {
        // Integer division twice: with a 1080px screen and imageMax 4, 216 / 5 gives a 43px left
        // margin.
        return (screenWidth / (imageMax + 1)) / (imageMax + 1);
    }

    /**
     * Implemented by the screen that owns the row: add must supply the image to show, and remove
     * receives the path of a deleted thumbnail.
     */
    public interface ImageLayoutIInter {
        void add(ImageLayoutUtil imageLayoutUtil);

        void remove(String path);
    }

}
