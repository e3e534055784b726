/*
 * Lets the user review one product: a star score, up to 500 characters of text and up to 10
 * photos. The product comes from Application under the "comment" key. Picked photos are kept as
 * two parallel lists, local paths for preview and deletion and multipart parts for upload, which
 * line up with the child order of images_ll. On submit, the star score is reduced to a grade and
 * sent with the text and parts through DataUtils.postComment. After a successful post, two
 * EventBus events are sent, the local photo files are deleted, and the screen closes.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.PostCommentEvent;
import com.bm.hongkongstore.image_utils.GildeRoundTransform;
import com.bm.hongkongstore.model.GoodsComment;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.WaitComment;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OpenPhotoUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 发表评论
 * 
 */
public class CommentActivity extends BaseActivity {

	/**
	 * Listed from star_1 to star_5, so position i in the list stands for a score of i + 1.
	 */
	@Bind({ R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5 })
	List<ImageView> starImageViewList;

	@Bind(R.id.back_iv)
	ImageView back_iv;

	@Bind(R.id.title_tv)
	TextView title_tv;

	// 评论内容
	@Bind(R.id.content_et)
	EditText content_et;

	// 商品图片
	@Bind(R.id.thumbnail_iv)
	ImageView thumbnail_iv;

	// 图片列表
	@Bind(R.id.images_ll)
	LinearLayout images_ll;

	@Bind(R.id.count_tv)
	TextView count_tv;

	@Bind(R.id.index)
	TextView index;

	/**
	 * Holds this activity so that anonymous dialog callbacks can pass it as a Context, and it is
	 * set in init.
	 */
	private CommentActivity activity;

	private File clearFile;

	/**
	 * The product being reviewed; its id is sent with the comment and its image is shown in
	 * thumbnail_iv.
	 */
	private WaitComment.DataBean.ProductListBean goods;

	/**
	 * Upload parts, one per picked photo, kept in the same order as pashs and as the children of
	 * images_ll.
	 */
	private ArrayList<MultipartBody.Part> images = new ArrayList<MultipartBody.Part>();
	/**
	 * Local file paths of the picked photos, passed to the image viewer and deleted once the
	 * screen is left or the post succeeds.
	 */
	private ArrayList<String> pashs = new ArrayList<String>();

	/**
	 * Current star score from 1 to 5, set by score; the default of 5 matches the last star chosen
	 * in initDatas.
	 */
	private int score = 5;

	TextWatcher textWatcher = new SimpleTextWatch();

	@Override
	protected void initView() {

		init();

	}

	@Override
	protected int getLay() {

		return R.layout.activity_post_comment;

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initOper() {

	}

	@OnClick(R.id.addImage_ll)
	void addImage() {
		// The limit counts parts already added, so once 10 are present the picker does not open at
		// all.
		if (images.size() >= 10) {
			toastL("最多只能上传10张图片哟！");

			return;
		}

		OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
			@Override
			public void getData(final String path) {
				// Path, part and row are appended together so that one index refers to the same
				// photo in pashs, images and images_ll.
				pashs.add(path);

				File file = new File(path);

				RequestBody requestBody = RequestBody.create(
						MediaType.parse("applicaiton/otcet-stream"), file);

				// The file name is URL-encoded so names with non-ASCII characters can travel in
				// the multipart header; every part uses the form field name "images".
				MultipartBody.Part part = MultipartBody.Part.createFormData(
						"images", URLEncoder.encode(file.getName()),
						requestBody);

				images.add(part);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				params.setMargins(10, 10, 10, 0);

				// Each photo gets its own row inflated from item_post_comment_image, which holds
				// the thumbnail and a delete button.
				final LinearLayout localLinearLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.item_post_comment_image, null);

				ImageView image_iv = (ImageView) localLinearLayout
						.findViewById(R.id.image_iv);

				image_iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent localIntent = new Intent(getBaseContext(),
								ImageViewerActivity.class);
						Bundle localBundle = new Bundle();
						localBundle.putStringArrayList("imageList", pashs);
						// The index is read when the row is clicked rather than when it is
						// created, so it stays correct after earlier photos have been removed.
						localBundle.putInt("imageIndex",
								images_ll.indexOfChild(localLinearLayout));
						localIntent.putExtras(localBundle);
						startActivity(localIntent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);

					}
				});

				ImageView delete_iv = (ImageView) localLinearLayout
						.findViewById(R.id.delete_iv);

				delete_iv.setVisibility(View.VISIBLE);

				delete_iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						AndroidUtils.createDialog(
								getString(R.string.string_qdscgpt_w),
								activity, new AndroidUtils.DialogInterface() {
									@Override
									public void yes() {
										// indexOfChild is read before removeView below; doing it
										// the other way round would give -1 and the wrong entry
										// would be removed from the lists.
										images.remove(images_ll
												.indexOfChild(localLinearLayout));

										// Calls the same index lookup again, which still matches
										// because the row has not yet been removed from images_ll.
										File file = new File(pashs
												.remove(images_ll
														.indexOfChild(localLinearLayout)));

										// Also deletes a sibling file in the external cache named
										// "big_" plus the file name, for example big_a.jpg next to
										// a.jpg.
										File shareFile = new File(activity
												.getExternalCacheDir()
												.getAbsolutePath()
												+ "/big_" + file.getName());

										file.delete();
										shareFile.delete();

										images_ll
												.removeView(localLinearLayout);

										// With photos left the counter shows for example "3/10";
										// after the last one is removed the counter is hidden.
										if (images.size() > 0) {
											index.setText(images.size() + "/"
													+ "10");

										} else {
											index.setVisibility(View.GONE);
										}
									}

									@Override
									public void no() {

									}
								});
					}
				});

				// Thumbnails are center-cropped and then rounded by GildeRoundTransform with a
				// value of 10.
				Glide.with(getBaseContext()) // app上下文
						.load(path) // 加载图片
						.centerCrop() // 缩放换型
						.transform(
								new BitmapTransformation[] { new GildeRoundTransform(
										getBaseContext(), 10) })
						.crossFade() // 渐变效果
						.placeholder(R.drawable.image_loading) // 加载中
						.error(R.drawable.image_error) // 错误
						.into(image_iv);

				images_ll.addView(localLinearLayout, params);

				// This check is always true at this point because a part was just added; the
				// counter becomes visible and shows for example "1/10".
				if (images.size() > 0) {
					index.setVisibility(View.VISIBLE);

					index.setText(images.size() + "/" + "10");
				}
			}

			@Override
			public void getError(Throwable throwable) {

			}
		});

	}

	@OnClick(R.id.back_iv)
	void back() {
		// Leaving asks for confirmation first; on yes every picked photo file is deleted before
		// the activity closes.
		AndroidUtils.createDialog(getString(R.string.string_qdtcplbjym_w),
				activity, new AndroidUtils.DialogInterface() {
					@Override
					public void yes() {
						if (pashs.size() > 0) {
							for (int i = 0; i < pashs.size(); i++) {
								new File(pashs.get(i)).delete();
							}
						}
						popActivity();
					}

					@Override
					public void no() {

					}
				});

	}

	protected void init() {

		activity = this;

		initDatas();

		initViewOper();

	}

	public void initDatas() {

		// Reads the product stored under "comment"; goods is used right away for the thumbnail and
		// later in submit, so it has to be present.
		goods = (WaitComment.DataBean.ProductListBean) Application.get(
				"comment", true);

		back_iv.setVisibility(View.VISIBLE);

		title_tv.setText(getString(R.string.string_pjsd));

		// The watcher updates the remaining-character counter on every edit.
		content_et.addTextChangedListener(textWatcher);

		// 默认选中最后一颗星
		score(starImageViewList.get(-1 + starImageViewList.size()));

		// Loads the product image from the URL or path that goods returns into the header
		// thumbnail.
		Glide.with(this) // app上下文
				.load(goods.getGoods_image()) // 加载图片
				.crossFade() // 渐变效果
				.placeholder(R.drawable.image_loading) // 加载中
				.error(R.drawable.image_error) // 错误
				.into(thumbnail_iv);

	}

	public void initViewOper() {

	}

	class SimpleTextWatch implements TextWatcher {
		@Override
		public void afterTextChanged(Editable paramEditable) {
			// Shows how many characters remain: 120 typed shows "380/500"; past 500 the number
			// goes negative, and submit refuses the text.
			count_tv.setText(String.format("%d",
					Integer.valueOf(500 - content_et.getText().length())) + "/500");

		}

		@Override
		public void beforeTextChanged(CharSequence paramCharSequence,
				int paramInt1, int paramInt2, int paramInt3) {

		}

		@Override
		public void onTextChanged(CharSequence paramCharSequence,
				int paramInt1, int paramInt2, int paramInt3) {

		}
	}

	@Override
	public void onBackPressed() {

		// Same confirm-and-clean-up flow as back, so the system back button also deletes picked
		// photos before closing.
		AndroidUtils.createDialog(getString(R.string.string_qdtcplbjym_w),
				activity, new AndroidUtils.DialogInterface() {
					@Override
					public void yes() {
						if (pashs.size() > 0) {
							for (int i = 0; i < pashs.size(); i++) {
								new File(pashs.get(i)).delete();
							}
						}
						popActivity();
					}

					@Override
					public void no() {

					}
				});

	}

	@Override
	protected void onDestroy() {
		// References are nulled before ButterKnife.unbind and super.onDestroy run.
		starImageViewList = null;
		images_ll = null;
		textWatcher = null;
		pashs = null;
		images = null;
		clearFile = null;
		activity = null;
		goods = null;

		ButterKnife.unbind(this);

		EventBus.getDefault().unregister(this);

		System.gc();

		super.onDestroy();

	}

	@OnClick({ R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5 })
	void score(ImageView star) {
		// 获取选择的分数
		score = AndroidUtils.toInt(star.getTag().toString(), 5);

		// Selects every star up to the score and clears the rest: a score of 3 selects indexes 0,
		// 1 and 2 and clears 3 and 4.
		for (int i = 0; i < starImageViewList.size(); i++) {
			if (i + 1 <= score) {
				starImageViewList.get(i).setSelected(true);
			} else {
				starImageViewList.get(i).setSelected(false);
			}
		}
	}

	@OnClick(R.id.submit_btn)
	void submit() {
		// The score must be between 1 and 5 before anything else is checked.
		if (score <= 0 || score > 5) {
			AndroidUtils.show(getString(R.string.string_qxzndcspdpj_g));

			return;

		}
		String content = content_et.getText().toString();

		// The text is checked in this order: empty first, then longer than 500 characters, and
		// each failure shows its own message and stops.
		if (AndroidUtils.isEmpty(content)) {
			AndroidUtils.show(getString(R.string.string_qsrndplnr_g));

			return;
		}
		if (content.length() > 500) {
			AndroidUtils.show(getString(R.string.string_plnrbncg500gz_g));

			return;
		}

		final GoodsComment goodsComment = new GoodsComment();

		goodsComment.setGoodsId(goods.getGoods_id());

		// The five stars collapse into three grades: 1 and 2 become 1, 3 and 4 become 2, and 5
		// becomes 3. Any score outside 1 to 5 was already rejected above.
		switch (score) {

		case 1:

			goodsComment.setGrade(1);

			break;

		case 2:

			goodsComment.setGrade(1);

			break;

		case 3:

			goodsComment.setGrade(2);

			break;

		case 4:

			goodsComment.setGrade(2);

			break;

		case 5:

			goodsComment.setGrade(3);

			break;

		}

		goodsComment.setContent(content);

		// The loading dialog stays up until either callback dismisses it.
		final MyDialog dialog = AndroidUtils.createLoadingDialog(this);

		dialog.show();

		// All photo parts are sent with the comment in a single request.
		DataUtils.postComment(goodsComment, images,
				new DataUtils.Get<ToCart>() {
					@Override
					public void Errors(Throwable throwable) {
						dialog.dismiss();

						// On failure the text and photos stay in place, so the user can try again.
						toastL(throwable.getMessage());

					}

					@Override
					public void Success(ToCart toCart) {
						dialog.dismiss();

						AndroidUtils
								.show(getString(R.string.string_fbplcg));

						// A sticky event is kept by EventBus, so a subscriber that registers after
						// this point still receives it.
						EventBus.getDefault().postSticky(
								new ConfirmOrderEvent(true));

						// Picked photo files are removed only after a successful post, since the
						// upload needs them to still be on disk.
						if (pashs.size() > 0) {
							for (int i = 0; i < pashs.size(); i++) {
								new File(pashs.get(i)).delete();
							}
						}

						EventBus.getDefault().post(
								new PostCommentEvent(goods));

						// Closes the screen last, after both events have been posted.
						popActivity();

					}
				});

	}

}
