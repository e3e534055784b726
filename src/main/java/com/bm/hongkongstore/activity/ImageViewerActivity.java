/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching Intent under
 * imageList. onCreate binds the download button and counter. loadData reads the list into a static
 * field, and when the first path contains http it also shows the download button, takes the start
 * index from imageIndex and requests a bitmap of that image. findViews attaches the pager, whose
 * adapter reads the static list. Page changes replace the bitmap field that the download button
 * saves to Constants.DOWNLOADFILEPATH, and tapping a page closes the screen.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.Constants;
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

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewerActivity extends Activity {
	private static ProgressBar spinner;
	private static String TAG = ImageViewerActivity.class.getName();

	/**
	 * Static, so every instance shares the list and position; onDestroy sets the list back to
	 * null if it is still the list this instance loaded.
	 */
	private static ArrayList<String> imagePathList;
	private static int currentViewPosition;
	/**
	 * The reference this instance stored, compared by identity in onDestroy.
	 */
	private ArrayList<String> loadedPathList;
	private Bitmap bitmap;

	private NewViewPager mViewPager;
	private ImageView download;
	private TextView mTextViewCurrentViewPosition;

	private ImageViewerActivity activity;

	private Dialog dialog;
	public Context mContext;

	private void dismissDialog() {
		/**
		 * 取消loading动画
		 */
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		Bundle bundle = getIntent().getExtras();
		imagePathList = bundle.getStringArrayList("imageList");
		loadedPathList = imagePathList;
		if (imagePathList == null) {
			Toast.makeText(this, "image path list is null!", Toast.LENGTH_SHORT)
					.show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}
		// 仅网络图片可下载
		if (imagePathList.get(0).contains("http")) {
			download.setVisibility(View.VISIBLE);
			currentViewPosition = bundle.getInt("imageIndex");

			// Shows 1 whatever the start index; findViews replaces it with the real position when
			// there is more than one image.
			mTextViewCurrentViewPosition.setText(1 + "/" + imagePathList.size());
			String urls = imagePathList.get(currentViewPosition).toString()
					.trim();
			Glide.with(getBaseContext()).load(AndroidUtils.TestImagePlun(urls))
					.asBitmap().into(new SimpleTarget<Bitmap>() {
						public void onResourceReady(Bitmap bitmap,
								GlideAnimation<? super Bitmap> glideAnimation) {
							ImageViewerActivity.this.bitmap = bitmap;

						}

					});
		} else {
			download.setVisibility(View.GONE);
			currentViewPosition = 0;
		}

	}

	/**
	 * Loads url into the page with disk caching and an error drawable, returning false so Glide
	 * still displays the result. A failure rebinds the tap to a retry that shows the dialog and
	 * reloads the same url into the same view; success rebinds it to closing the screen.
	 */
	private void setImage(final ViewGroup container, final PhotoView view,
			final String url) {
		Glide.with(container.getContext()).load(url)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model,
							Target<GlideDrawable> target,
							boolean isFirstResource) {
						dismissDialog();
						// 加载失败时点击重新加载
						view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

							@Override
							public void onViewTap(View tappedView, float x,
									float y) {
								showDialog();
								setImage(container, view, url);

							}
						});
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource,
							String model, Target<GlideDrawable> target,
							boolean isFromMemoryCache, boolean isFirstResource) {
						dismissDialog();
						view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

							@Override
							public void onViewTap(View view, float x, float y) {
								ImageViewerActivity.this.finish();

								overridePendingTransition(R.anim.push_right_in,
										R.anim.push_right_out);
							}
						});
						return false;
					}

				}).diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(R.drawable.image_error).into(view);
	}

	private void showDialog() {
		/**
		 * 显示loading动画
		 */
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Depth-first: detaches each background drawable from its view and empties each ViewGroup
	 * after its children, skipping AdapterView, which throws on removeAllViews.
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

	public void findViews() {
		mViewPager = (NewViewPager) findViewById(R.id.image_view_vp);
		mViewPager.setAdapter(new SamplePagerAdapter());

		spinner = (ProgressBar) findViewById(R.id.loading);

		// With one image or none, no page listener is added and the counter keeps whatever
		// loadData or the layout set.
		if (imagePathList != null && imagePathList.size() > 1) {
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

					// Keeps the position, counter and download bitmap in step with the new page;
					// for position 0 of 3 images the counter reads 1/3.
					currentViewPosition = position;
					mTextViewCurrentViewPosition.setText(1
							+ currentViewPosition + "/" + imagePathList.size());
					String urls = imagePathList.get(position).toString().trim();
					Glide.with(getBaseContext())
							.load(AndroidUtils.TestImagePlun(urls)).asBitmap()
							.into(new SimpleTarget<Bitmap>() {
								public void onResourceReady(Bitmap bitmap,
										GlideAnimation<? super Bitmap> glideAnimation) {
									ImageViewerActivity.this.bitmap = bitmap;

								}

							});

				}

			});
			// A start index above 0 fires onPageSelected, refreshing the counter and bitmap for
			// that page.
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
		setContentView(R.layout.activity_image_viewer);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 状态栏设为黑色
			getWindow().setStatusBarColor(Color.BLACK);

		}
		activity = this;
		// The dialog must exist before the pager's instantiateItem calls showDialog.
		dialog = AndroidUtils.createLoadingDialog(activity);
		download = (ImageView) findViewById(R.id.download);
		mTextViewCurrentViewPosition = (TextView) findViewById(R.id.image_which);
		download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Saves the bitmap from the latest request, which is null until one has been
					// delivered; an IOException is only printed.
					AndroidUtils.storeImage(bitmap, Constants.DOWNLOADFILEPATH);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
		mContext = this;
		// loadData needs the download button and counter bound above, and must precede findViews,
		// which reads the list it stores.
		loadData();
		findViews();
	}

	@Override
	protected void onDestroy() {
		// Releases the pager's views and drops the static list after the screen ends, unless a
		// newer instance has loaded its own list.
		unbindDrawables(mViewPager);
		bitmap = null;
		if (imagePathList == loadedPathList) {
			imagePathList = null;
		}
		mContext = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Builds one PhotoView per path in the static list; getCount returns 0 when the list is null,
	 * as when loadData found none or onDestroy cleared it.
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
		public Object instantiateItem(final ViewGroup container,
				final int position) {
			/**
			 * 实例化view 设置imageview资源
			 */
			showDialog();
			final PhotoView view = new PhotoView(container.getContext());
			String urlString = imagePathList.get(position).trim();
			setImage(container, view, AndroidUtils.TestImagePlun(urlString));

			// Until the load settles, a tap closes the screen; setImage then replaces this
			// listener with a retry on failure or the same close action on success.
			view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

				@Override
				public void onViewTap(View view, float x, float y) {
					ImageViewerActivity.this.finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}
			});
			container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Works because instantiateItem returns the page view itself as its key.
			return view == object;
		}

	}

}
