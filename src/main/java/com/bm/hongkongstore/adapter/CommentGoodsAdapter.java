/*
 * Builds one comment form per product inside a given LinearLayout and collects the input in a
 * parallel list of CommentGoodsModel entries, which getResult returns. Each form's rating options,
 * text box and image strip write straight into the entry at the bean's index. Adding an image
 * opens the photo picker and uploads the chosen file as multipart form data. Only a response with
 * result 1 records the returned string and shows it in the strip, while the owning activity's
 * loading indicator covers the upload.
 */
package com.bm.hongkongstore.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.PostCommentActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.CommentGoodsModel;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.ImageLayoutUtil;
import com.bm.hongkongstore.other_utils.OpenPhotoUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import rx.Observer;

public class CommentGoodsAdapter
{
	private PostCommentActivity activity;
	/**
	 * Holds one entry per bean, appended by createCommentGoodsLay in the same order as datas;
	 * getResult hands out this same list, not a copy.
	 */
	private List<CommentGoodsModel> results = new ArrayList<>();
	private LinearLayout parent;
	private List<CartModel.ProductListBean> datas;
	
	public CommentGoodsAdapter(List<CartModel.ProductListBean> datas, LinearLayout parent, PostCommentActivity activity)
	{
		this.parent = parent;
		this.activity = activity;
		this.datas = datas;
	}
	
	public void render()
	{
		for (CartModel.ProductListBean bean : datas)
		{
			// Inserting at position 0 places each new form above the ones added before it, so the
			// last bean ends up at the top.
			parent.addView(createCommentGoodsLay(bean), 0);
		}
	}
	
	public List<CommentGoodsModel> getResult()
	{
		return results;
	}
	
	private View createCommentGoodsLay(CartModel.ProductListBean bean)
	{
		// index is the bean's position in datas. Because render walks datas in order and each call
		// appends one entry, it is also the position of the entry added next, provided each bean
		// occurs once in datas.
		final int index = datas.indexOf(bean);
		
		results.add(new CommentGoodsModel());
		// Every entry starts at grade 3, the same grade the first rating option sets, before the
		// user taps anything.
		results.get(index).setGrade(3);
		results.get(index).setSku_id(bean.getProduct_id());
		
		View view = activity.getLayoutInflater().inflate(R.layout.comment_goods_lay, null);
		
		ImageView view1 = (ImageView)view.findViewById(R.id.post_comment_goods_image);
		AndroidUtils.setImageForError(activity, view1, bean.getGoods_image());
		
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.post_comment_good_lay);
		final ImageView post_comment_good_lay_iv = (ImageView)view.findViewById(R.id.post_comment_good_lay_iv);
		final TextView post_comment_good_lay_tv = (TextView)view.findViewById(R.id.post_comment_good_lay_tv);
		
		LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.post_comment_secondary_lay);
		final ImageView post_comment_secondary_lay_iv = (ImageView)view.findViewById(R.id.post_comment_secondary_lay_iv);
		final TextView post_comment_secondary_lay_tv = (TextView)view.findViewById(R.id.post_comment_secondary_lay_tv);
		
		LinearLayout layout2 = (LinearLayout)view.findViewById(R.id.post_comment_low_lay);
		final ImageView post_comment_low_lay_iv = (ImageView)view.findViewById(R.id.post_comment_low_lay_iv);
		final TextView post_comment_low_lay_tv = (TextView)view.findViewById(R.id.post_comment_low_lay_tv);
		
		// The three rating options set grades 3, 2 and 1. Each click gives its own icon and text
		// the selected look and resets the other two, so after any click only the tapped option
		// appears selected.
		layout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				results.get(index).setGrade(3);
				post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_select);
				post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_nomal);
				post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_nomal);
				
				post_comment_good_lay_tv.setTextColor(Color.parseColor("#FA511F"));
				post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
				post_comment_low_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
			}
		});
		layout1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				results.get(index).setGrade(2);
				post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_nomal);
				post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_select);
				post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_nomal);
				
				post_comment_good_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
				post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#FA511F"));
				post_comment_low_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
			}
		});
		layout2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				results.get(index).setGrade(1);
				post_comment_good_lay_iv.setImageResource(R.mipmap.comment_good_nomal);
				post_comment_secondary_lay_iv.setImageResource(R.mipmap.comment_secondary_nomal);
				post_comment_low_lay_iv.setImageResource(R.mipmap.comment_low_select);
				
				post_comment_good_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
				post_comment_secondary_lay_tv.setTextColor(Color.parseColor("#ABABB3"));
				post_comment_low_lay_tv.setTextColor(Color.parseColor("#FA511F"));
			}
		});
		
		final EditText post_comment_content_et = (EditText)view.findViewById(R.id.post_comment_content_et);
		post_comment_content_et.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// The whole text is copied after every edit, so the entry holds the box's current
				// content.
				results.get(index).setContent(post_comment_content_et.getText().toString());
			}
		});
		
		LinearLayout layout3 = (LinearLayout)view.findViewById(R.id.post_comment_images_lay);
		// The strip is created with the value 5. Its add callback starts a photo pick for this
		// entry, and remove deletes the given string from the entry's image list.
		new ImageLayoutUtil(layout3, 5, new ImageLayoutUtil.ImageLayoutIInter()
		{
			@Override
			public void add(ImageLayoutUtil layUtils)
			{
				getPhoto(layUtils, index);
			}
			
			@Override
			public void remove(String position)
			{
				results.get(index).getImages().remove(position);
			}
		});
		
		return view;
	}
	
	private void getPhoto(final ImageLayoutUtil layUtils, final int index)
	{
		OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get()
		{
			@Override
			public void getData(String result)
			{
				// The picked result is used as a file path; the part is named photo and carries
				// the URL-encoded file name.
				File file = new File(result);
				RequestBody requestBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), file);
				MultipartBody.Part part = MultipartBody.Part.createFormData("photo", URLEncoder.encode(file.getName()), requestBody);
				upload(layUtils, part, index);
			}
			
			@Override
			public void getError(Throwable e)
			{
				// A picker error only shows a message, and no upload starts.
				AndroidUtils.show("图片上传失败！");
			}
		});
	}
	
	private void upload(final ImageLayoutUtil layUtils, MultipartBody.Part part, final int index)
	{
		// Shown before the request starts; onNext and onError both dismiss it, while onCompleted
		// leaves it alone.
		activity.javashopLoadShow();
		DataUtils.API_SERVICE.uploadFile(part).compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Observer<RestfulShell<String>>()
		{
			@Override
			public void onCompleted()
			{
			
			}
			
			@Override
			public void onError(Throwable e)
			{
				activity.javashopLoadDismiss();
				// HTTP errors show the exception's message, and any other failure shows a fixed
				// message.
				if (e instanceof HttpException)
				{
					Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					AndroidUtils.show("图片上传失败");
				}
			}
			
			@Override
			public void onNext(RestfulShell<String> result)
			{
				activity.javashopLoadDismiss();
				// The image list is created on the first response, so before any upload returns it
				// may still be null.
				if (results.get(index).getImages() == null)
					results.get(index).setImages(new ArrayList<String>());
				// Only a result code of 1 counts as success. The returned data string is both
				// stored in the entry and handed to the strip, so the two stay in step.
				if (result.getResult() == 1)
				{
					results.get(index).getImages().add(result.getData());
					layUtils.addImage(result.getData());
				}
			}
		});
	}
}
