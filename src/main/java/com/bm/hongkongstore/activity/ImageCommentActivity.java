/*
 * Shows a swipeable full-screen gallery of review images, with the reviewer's avatar, name, time,
 * star rating and comment for the page on screen. onCreate binds the views. loadData then pulls
 * the review list and start index from Application's store into static fields, fills the details
 * and requests a bitmap. findViews attaches the pager, whose adapter reads that same static list.
 * Each page selection refreshes the details and replaces the bitmap field, which the download
 * button saves to Constants.DOWNLOADFILEPATH.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.model.ImageCommentModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.NewViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageCommentActivity extends Activity {
	private static ProgressBar spinner;
	private static String TAG = ImageViewerActivity.class.getName();

	/**
	 * Static, so the adapter and listeners read it directly; loadData fills it and onDestroy sets
	 * it to null, after which getCount reports zero pages.
	 */
	private static ArrayList<ImageCommentModel> imagePathList;
	private static int currentViewPosition;

	private NewViewPager mViewPager;

	private TextView mTextViewCurrentViewPosition;

	private ImageCommentActivity activity;
	private Dialog dialog;
	private ImageView back;
	private ImageView[] ims = new ImageView[5];
	public Context mContext;

	private ImageView download;
	private ImageView header;
	private TextView name;

	private String urllll;
	private TextView time;
	private TextView comment;

	private LinearLayout top;
	private LinearLayout down;

	/**
	 * Latest bitmap delivered by a page-image request; it stays null until the first one arrives,
	 * and the download button saves whatever it holds at tap time.
	 */
	private Bitmap bitmap;

	/**
	 * Checks for null as well, since onDestroy clears the dialog field.
	 */
	private void dismissDialog() {
		/**
		 * 取消loading动画
		 */
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 根据评分设置星级图标
	 */
	private void initRatingbar(int rb_level, List<ImageView> imageViewList) {
		// Scores other than 1, 2 and 3, such as 0 or 4, fall to default and show all five stars
		// unselected.
		switch (rb_level) {
		case 1:
			// 当评分1星
			imageViewList.get(0).setImageResource(R.drawable.star_selected);
			imageViewList.get(1).setImageResource(R.drawable.start_normal);
			imageViewList.get(2).setImageResource(R.drawable.start_normal);
			imageViewList.get(3).setImageResource(R.drawable.start_normal);
			imageViewList.get(4).setImageResource(R.drawable.start_normal);
			break;
		case 2:
			// 当评分2星
			imageViewList.get(0).setImageResource(R.drawable.star_selected);
			imageViewList.get(1).setImageResource(R.drawable.star_selected);
			imageViewList.get(2).setImageResource(R.drawable.star_selected);
			imageViewList.get(3).setImageResource(R.drawable.start_normal);
			imageViewList.get(4).setImageResource(R.drawable.start_normal);
			break;
		case 3:
			// 当评分3星
			imageViewList.get(0).setImageResource(R.drawable.star_selected);
			imageViewList.get(1).setImageResource(R.drawable.star_selected);
			imageViewList.get(2).setImageResource(R.drawable.star_selected);
			imageViewList.get(3).setImageResource(R.drawable.star_selected);
			imageViewList.get(4).setImageResource(R.drawable.star_selected);
			break;
		default:

			imageViewList.get(0).setImageResource(R.drawable.start_normal);
			imageViewList.get(1).setImageResource(R.drawable.start_normal);
			imageViewList.get(2).setImageResource(R.drawable.start_normal);
			imageViewList.get(3).setImageResource(R.drawable.start_normal);
			imageViewList.get(4).setImageResource(R.drawable.start_normal);
			break;
		}

	}

	private void loadData() {
		imagePathList = (ArrayList<ImageCommentModel>) Application.get("imageCommentList", true);
		// A missing list closes the screen with the slide-right animation and skips the detail
		// setup; onCreate still calls findViews, which copes because getCount returns zero for a
		// null list.
		if (imagePathList == null) {
			Toast.makeText(this, "image path list is null!", Toast.LENGTH_SHORT)
					.show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}
		currentViewPosition = (int) Application.get("CommentPosition", true);
		comment.setText(imagePathList.get(currentViewPosition).getComment());
		initRatingbar(imagePathList.get(currentViewPosition).getFen(),
				Arrays.asList(ims));
		time.setText(AndroidUtils.toString(Long.valueOf(imagePathList.get(currentViewPosition).getTime()), "yyyy-MM-dd HH:mm:ss"));
		Glide.with(getBaseContext())
				.load(AndroidUtils.TestImagePlun(imagePathList.get(
						currentViewPosition).getFace())).centerCrop()
				.crossFade().thumbnail(0.1f)
				.error(R.drawable.comment_face_default).into(header);
		name.setText(imagePathList.get(currentViewPosition).getName());

		// Always shows 1 as the first number; findViews rewrites the counter with the real
		// position when there is more than one entry, so a single review reads 1/1.
		mTextViewCurrentViewPosition.setText(1 + "/" + imagePathList.size());
		// This request only fills the bitmap field for downloading; the page's PhotoView loads its
		// own copy through setImage.
		String urls = imagePathList.get(currentViewPosition).getImage()
				.toString().trim(); 
		Glide.with(getBaseContext())
				.load(AndroidUtils.TestImagePlun(urls))
				.asBitmap().into(new SimpleTarget<Bitmap>() {                             
                public void onResourceReady(Bitmap bitmap,
                		GlideAnimation<? super Bitmap> glideAnimation) {
                	ImageCommentActivity.this.bitmap = bitmap;
                	
                }
                
            });
	}

	/**
	 * Loads url into the page with disk caching and an error drawable, and the listener returns
	 * false so Glide still sets the image itself. After a failure a tap retries with the same view
	 * and url; after success a tap toggles the top and bottom bars.
	 */
	private void setImage(final PhotoView photoView, final String url) {
		showDialog();
		Glide.with(getBaseContext()).load(url)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model,
							Target<GlideDrawable> target,
							boolean isFirstResource) {
						dismissDialog();
						// 加载失败时点击重新加载
						photoView
								.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

									@Override
									public void onViewTap(View view, float x,
											float y) {
										showDialog();
										setImage(photoView, url);
									}
								});
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource,
							String model, Target<GlideDrawable> target,
							boolean isFromMemoryCache, boolean isFirstResource) {
						dismissDialog();
						// 加载成功后点击切换上下栏的显示
						photoView
								.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

									@Override
									public void onViewTap(View view, float x,
											float y) {
										// Hides both bars only when both are visible; any other
										// mix, such as top shown and bottom hidden, shows both
										// again.
										if ((top.getVisibility() == View.VISIBLE)
												&& (down.getVisibility() == View.VISIBLE)) {
											top.setVisibility(View.GONE);
											down.setVisibility(View.GONE);
										} else {
											down.setVisibility(View.VISIBLE);
											top.setVisibility(View.VISIBLE);
										}

									}
								});
						return false;
					}

				}).diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(R.drawable.image_error).into(photoView);
	}

	/**
	 * The isShowing check matters because several pages can start loading together; the first load
	 * callback to finish dismisses it for all of them.
	 */
	private void showDialog() {
		/**
		 * 显示loading动画
		 */
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Walks the tree depth-first, detaching each background drawable from its view, then empties
	 * each ViewGroup after its children. AdapterView is skipped because it throws on
	 * removeAllViews.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Must run after loadData, since it reads the static list and start index; with zero or one
	 * entry no page listener is added and the pager stays on page 0.
	 */
	public void findViews() {
		mViewPager = (NewViewPager) findViewById(R.id.image_view_vp);
		mViewPager.setAdapter(new SamplePagerAdapter());
		spinner = (ProgressBar) findViewById(R.id.loading);
		if (imagePathList != null && imagePathList.size() > 1) {
			// Keeps up to four pages on each side alive, so up to nine PhotoViews and their loads
			// can exist at once.
			mViewPager.setOffscreenPageLimit(4);
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {

				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Brings the details, stars, counter and download bitmap in step with the new
					// page; for position 2 of 5 entries the counter reads 3/5.
					currentViewPosition = position;
					comment.setText(imagePathList.get(position).getComment());
					time.setText(AndroidUtils.toString(Long.valueOf(imagePathList.get(position).getTime()), "yyyy-MM-dd HH:mm:ss"));
					name.setText(imagePathList.get(position).getName());
					initRatingbar(imagePathList.get(position).getFen(),
							Arrays.asList(ims));
					mTextViewCurrentViewPosition.setText(1
							+ currentViewPosition + "/" + imagePathList.size());
					Glide.with(getBaseContext())
							.load(AndroidUtils.TestImagePlun(imagePathList.get(
									position).getFace()))
							.centerCrop().crossFade()
							.error(R.drawable.comment_face_default)
							.into(header);
					Glide.with(getBaseContext())
							.load(AndroidUtils.TestImagePlun(
									imagePathList.get(position).getImage()))
							.asBitmap().into(new SimpleTarget<Bitmap>() {
							public void onResourceReady(Bitmap bitmap,
			                		GlideAnimation<? super Bitmap> glideAnimation) {
			                	ImageCommentActivity.this.bitmap = bitmap;
			                	
			                }
			                
			            });
				}

			});
			// A start index other than 0 fires onPageSelected, which reloads the details for that
			// page.
			mViewPager.setCurrentItem(currentViewPosition);
			mTextViewCurrentViewPosition.setText(1 + currentViewPosition + "/"
					+ imagePathList.size());
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The dialog must exist before the pager's instantiateItem calls showDialog.
		dialog = AndroidUtils.createLoadingDialog(activity);
		setContentView(R.layout.image_coment_detial);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();


			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 状态栏设为黑色
			getWindow().setStatusBarColor(Color.BLACK);

		}
		back = (ImageView) findViewById(R.id.back);
		ims[0] = (ImageView) findViewById(R.id.sta_1);
		ims[1] = (ImageView) findViewById(R.id.sta_2);
		ims[2] = (ImageView) findViewById(R.id.sta_3);
		ims[3] = (ImageView) findViewById(R.id.sta_4);
		ims[4] = (ImageView) findViewById(R.id.sta_5);
		download = (ImageView) findViewById(R.id.download);
		header = (ImageView) findViewById(R.id.face_iv);
		name = (TextView) findViewById(R.id.name_tv);
		time = (TextView) findViewById(R.id.time_tv);
		download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
					try {
						// Saves the bitmap from the most recent request; a failed write is only
						// printed as a stack trace, with nothing shown on screen.
						AndroidUtils.storeImage(bitmap, Constants.DOWNLOADFILEPATH);
					} catch (IOException e) {
						e.printStackTrace();
					}
				
				
			}
		});
		comment = (TextView) findViewById(R.id.comment);
		top = (LinearLayout) findViewById(R.id.topbar);
		down = (LinearLayout) findViewById(R.id.downbar);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
		mContext = this;
		// loadData must follow every findViewById above, since it writes to those views, and
		// precede findViews, which reads the list it loads.
		loadData();
		findViews();
	}

	@Override
	protected void onDestroy() {
		// Once the static list is null, the adapter reports zero pages.
		unbindDrawables(mViewPager);
		dismissDialog();
		dialog = null;
		bitmap=null;
		imagePathList = null;
		mContext = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Builds one PhotoView per review in the static list; the null check in getCount lets the
	 * pager be attached even when loadData found nothing.
	 */
	private class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			if (imagePathList == null) {
				return 0;
			} else {
				return imagePathList.size();
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			/**
			 * 实例化view 设置imageview资源
			 */
			showDialog();
			final PhotoView photoView = new PhotoView(ImageCommentActivity.this.getBaseContext());
			// The trimmed string goes through AndroidUtils.TestImagePlun, the same way as the
			// download bitmap request.
			String urlString = imagePathList.get(position).getImage().toString()
					.trim();
			setImage(photoView,
					AndroidUtils.TestImagePlun(urlString));
			container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			return photoView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Works because instantiateItem returns the page view itself as its key.
			return view == object;
		}

	}

}
