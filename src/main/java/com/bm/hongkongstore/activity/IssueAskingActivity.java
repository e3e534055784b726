/*
 * Screen for publishing a new purchase request, or editing an existing one passed in the "edit"
 * extra. The request has a category, a title, content, up to three pictures and contact details.
 * initOper sets up both grids and the listeners, then loads the category list; once that load
 * finishes or fails, showDetail fills the form when editing. The category choice is shared through
 * position_category and tag by the grid click, the custom-input focus listener and verifyData.
 * Pictures are kept as already-submitted URLs plus locally picked paths with matching multipart
 * parts. Submit checks every field, then calls editAsking or addAsking, and on success closes the
 * screen and posts UnDateAskingBuyEvent.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UnDateAskingBuyEvent;
import com.bm.hongkongstore.model.AskingBuyBean;
import com.bm.hongkongstore.model.AskingCategoryBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OpenPhotoUtils;
import com.bm.hongkongstore.view.MyGridView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class IssueAskingActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.gv_category)
    MyGridView gvCategory;
    @Bind(R.id.edt_category_input)
    EditText edtCategoryInput;
    @Bind(R.id.edt_issue_title)
    EditText edtIssueTitle;
    @Bind(R.id.edt_issue_content)
    EditText edtIssueContent;
    @Bind(R.id.tv_text_length)
    TextView tvTextLength;
    @Bind(R.id.gv_issue_picture)
    MyGridView gvIssuePicture;
    @Bind(R.id.edt_issuer_name)
    EditText edtIssuerName;
    @Bind(R.id.edt_issuer_phone)
    EditText edtIssuerPhone;
    @Bind(R.id.edt_issuer_wechat)
    EditText edtIssuerWechat;
    /**
     * Index of the highlighted system category in categoryBeanList, or -1 when none is highlighted
     * and the custom input supplies the tag.
     */
    private int position_category = -1;
    private List<AskingCategoryBean.DataBean> categoryBeanList;//分类列表
    private IssueCategoryAdapter categoryAdapter;
    private IssuePicAdapter picAdapter;
    /**
     * Set by a grid tap or by showDetail; verifyData overwrites it from the custom input only
     * while position_category is -1.
     */
    private String tag;//分类名字
    private String title;//加问题标题
    private String content;//加问题内容
    private String contact_name;//联系人姓名
    private String contact_mobile;//联系人电话
    private String contact_weixin;//联系人微信

    /**
     * Null for a new request; when set, showDetail runs and issue() calls editAsking with its
     * purchase id.
     */
    private AskingBuyBean.DataBean dataBean;
    /**
     * The picture adapter holds this same list instance, and its delete handler clears and refills
     * it in place, so size checks here and in the adapter agree.
     */
    private List<String> pictureShowList = new ArrayList<>();//页面展示
    /**
     * Index i here corresponds to part i in imageFiles; the delete handler removes both at the
     * same index.
     */
    private List<String> pictureSelectedList = new ArrayList<>();//本地已选择的图片
    /**
     * On edit these URLs are joined with commas and sent back, so a URL removed from this list is
     * left out of what is sent.
     */
    private List<String> pictureSubmittedList = new ArrayList<>();//已经提交的图片

    /**
     * Both addImage and the picture adapter compare the shown picture count against this limit.
     */
    private final int maxCount = 3;
    /**
     * Holds only newly picked files, in pick order, as parts for addAsking or editAsking;
     * submitted URLs never go here.
     */
    private ArrayList<MultipartBody.Part> imageFiles = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_issue_asking;
    }

    @Override
    protected void initView() {
        titleTv.setText("发布求购");
        backIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        dataBean = (AskingBuyBean.DataBean) getIntent().getSerializableExtra("edit");
    }

    @Override
    protected void initOper() {
        // initAdapter must run before loadCategoryData, because the load callbacks call
        // categoryAdapter.setData and showDetail, which uses picAdapter.
        initAdapter();
        initEvent();
        loadCategoryData();
    }

    private void loadCategoryData() {
        DataUtils.issueAskingCategory(new DataUtils.Get<AskingCategoryBean>() {
            @Override
            public void Errors(Throwable e) {
                // When the load fails, categoryBeanList stays null, so showDetail puts the saved
                // tag into the custom input.
                toastS(e.getMessage());
                //数据加载失败也不影响编辑
                if (dataBean != null) {
                    showDetail();
                }
            }

            @Override
            public void Success(AskingCategoryBean bean) {
                // The grid click listener reads categoryBeanList, so pointing the field and the
                // adapter at the same list keeps item positions in step.
                categoryBeanList = bean.getData();
                categoryAdapter.setData(categoryBeanList);

                if (dataBean != null) {
                    showDetail();
                }
            }
        });
    }

    //编辑
    private void showDetail() {
        // Categories are matched by name. With categories [A, B, C] and a saved tag "B", index 1
        // is marked, position_category becomes 1 and tag becomes "B". A tag such as "D" matches
        // none, so it is written to the custom input, and tag stays unset until verifyData reads
        // that input.
        boolean custom = true;//自定义或使用系统给的分类
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (!TextUtils.isEmpty(categoryBeanList.get(i).getName()) &&
                        categoryBeanList.get(i).getName().equals(dataBean.getTag())) {
                    categoryBeanList.get(i).setSelect(true);
                    position_category = i;
                    tag = categoryBeanList.get(i).getName();
                    custom = false;
                }
            }
        }
        if (custom) {
            edtCategoryInput.setText(dataBean.getTag());
        }

        edtIssueTitle.setText(dataBean.getTitle());
        edtIssueContent.setText(dataBean.getContent());
        if (!TextUtils.isEmpty(dataBean.getImage())) {
            // The image value is a comma-separated list; "a.jpg,b.jpg" becomes two submitted
            // entries, and a value without a comma is added as one entry.
            if (dataBean.getImage().contains(",")) {
                List<String> pics = Arrays.asList(dataBean.getImage().split(","));
                pictureSubmittedList.addAll(new ArrayList<>(pics));
                pictureShowList.addAll(pictureSubmittedList);
            } else {
                pictureSubmittedList.add(dataBean.getImage());
                pictureShowList.addAll(pictureSubmittedList);
            }
            // The same list instance is passed in, so this call only triggers a redraw.
            picAdapter.setData(pictureShowList);
        }

        edtIssuerName.setText(dataBean.getContact_name());
        edtIssuerPhone.setText(dataBean.getContact_mobile());
        edtIssuerWechat.setText(dataBean.getContact_weixin());

    }

    private void initAdapter() {
        // categoryBeanList is still null here, and the adapter treats null as zero items until
        // setData supplies the loaded list.
        categoryAdapter = new IssueCategoryAdapter(this, categoryBeanList);
        gvCategory.setAdapter(categoryAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell is marked and the previous one unmarked, so at most one cell
                // stays highlighted.
                categoryBeanList.get(position).setSelect(true);
                if (position_category != -1) {
                    categoryBeanList.get(position_category).setSelect(false);
                }
                categoryAdapter.notifyDataSetChanged();
                position_category = position;

                // The focus listener acts only when focus is gained, so clearing focus does not
                // undo this selection. Emptying the input keeps a stale custom name off the
                // screen.
                edtCategoryInput.clearFocus();
                edtCategoryInput.setText("");
                tag = categoryBeanList.get(position).getName();
            }
        });

        // pictureSubmittedList is still empty at this point, so the grid starts with only the "+"
        // cell.
        pictureShowList.addAll(pictureSubmittedList);
        picAdapter = new IssuePicAdapter(this, pictureShowList);
        gvIssuePicture.setAdapter(picAdapter);
    }

    private void initEvent() {
        //点击自定义分类编辑框，取消已选系统分类的选中状态
        edtCategoryInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Setting -1 here is what makes verifyData take the tag from the custom input.
                // position_category is only set once a category list exists, so the list is
                // non-null whenever the index is not -1.
                if (hasFocus) {
                    if (position_category != -1) {
                        categoryBeanList.get(position_category).setSelect(false);
                    }
                    categoryAdapter.notifyDataSetChanged();
                    position_category = -1;
                }
            }
        });
        edtIssueContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text. Past 240 characters the text is reset to its
                // first 239, which fires this watcher again and shows "239/240".
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvTextLength.setText(s.toString().trim().length() + "/240");
                    if (s.toString().trim().length() > 240) {
                        edtIssueContent.setText(s.toString().trim().substring(0, 239));
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.tv_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
            case R.id.tv_issue:
                verifyData();
                break;
        }
    }

    private void verifyData() {
        // With a grid selection, the input was already emptied on the tap, so tag keeps the grid
        // name.
        if (position_category == -1) {
            tag = edtCategoryInput.getText().toString().trim();
        }
        title = edtIssueTitle.getText().toString().trim();
        content = edtIssueContent.getText().toString().trim();
        contact_name = edtIssuerName.getText().toString().trim();
        contact_mobile = edtIssuerPhone.getText().toString().trim();
        contact_weixin = edtIssuerWechat.getText().toString().trim();
        // Only the first empty field is reported. For example, with both the title and the phone
        // empty, only the title toast appears and nothing is sent.
        if (TextUtils.isEmpty(tag)) {
            toastS("请选择分类");
            return;
        } else if (TextUtils.isEmpty(title)) {
            toastS("请输入标题");
            return;
        } else if (TextUtils.isEmpty(content)) {
            toastS("请输入内容");
            return;
        } else if (TextUtils.isEmpty(contact_name)) {
            toastS("请输入联系人名字");
            return;
        } else if (TextUtils.isEmpty(contact_mobile)) {
            toastS("请输入联系人电话号码");
            return;
        } else if (TextUtils.isEmpty(contact_weixin)) {
            toastS("请输入联系人微信");
            return;
        }
        issue();
    }

    private void issue() {
        if (dataBean != null) {
            //编辑
            String submittedPictures = null;
            // Submitted URLs are joined with commas, so [u1, u2] becomes "u1,u2". With none left,
            // the value stays null.
            for (int i = 0; i < pictureSubmittedList.size(); i++) {
                if (submittedPictures == null) {
                    submittedPictures = pictureSubmittedList.get(i);
                } else {
                    submittedPictures = submittedPictures + "," + pictureSubmittedList.get(i);
                }
            }
            // The loading dialog is dismissed in both callbacks, so every path that shows it also
            // closes it.
            javashopLoadShow();
            DataUtils.editAsking(dataBean.getPurchase_id(), tag, title, content, contact_name, contact_mobile,
                    contact_weixin, imageFiles, submittedPictures, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Errors(Throwable e) {
                            javashopLoadDismiss();
                            toastS(e.getMessage());
                        }

                        @Override
                        public void Success(ToCart bean) {
                            javashopLoadDismiss();
                            toastS("修改成功");
                            popActivity();
                            // Posted after the screen closes, so any subscriber to this event can
                            // reload its list.
                            EventBus.getDefault().post(new UnDateAskingBuyEvent());
                        }
                    });
        } else {
            javashopLoadShow();
            // A new request sends only the picked files, with no list of submitted URLs.
            DataUtils.addAsking(tag, title, content, contact_name, contact_mobile,
                    contact_weixin, imageFiles, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Errors(Throwable e) {
                            javashopLoadDismiss();
                            toastS(e.getMessage());
                        }

                        @Override
                        public void Success(ToCart bean) {
                            javashopLoadDismiss();
                            toastS("发布成功");
                            popActivity();
                            EventBus.getDefault().post(new UnDateAskingBuyEvent());
                        }
                    });
        }
    }

    /**
     * Category grid adapter that highlights each bean whose select flag is set. The activity flips
     * the flags and then calls notifyDataSetChanged.
     */
    class IssueCategoryAdapter extends BaseAdapter {
        private Context context;
        private List<AskingCategoryBean.DataBean> datas;

        public IssueCategoryAdapter(Context context, List<AskingCategoryBean.DataBean> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid can be attached before the categories
            // arrive.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells reuse the holder stored in the view's tag, so views are looked up
            // only on first inflation.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_issue_category, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvCategory.setText(datas.get(position).getName());
            // Both branches set the background and the text colour explicitly, because a recycled
            // cell keeps the style of the item it showed last.
            if (datas.get(position).isSelect()) {
                holder.tvCategory.setBackground(context.getResources().getDrawable(R.drawable.bg_semicircle_button_height_40));
                holder.tvCategory.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tvCategory.setBackground(context.getResources().getDrawable(R.drawable.bg_semicircle_button));
                holder.tvCategory.setTextColor(context.getResources().getColor(R.color.color_3));
            }

            return convertView;
        }

        public void setData(List<AskingCategoryBean.DataBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        class ViewHolder {
            @Bind(R.id.tv_category)
            TextView tvCategory;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The limit counts the shown list, which includes submitted pictures; with 2 submitted and 1
     * picked, a further tap only shows the toast.
     */
    private void addImage() {
        if (pictureShowList.size() >= maxCount) {
            toastL("最多只能上传3张图片哟！");
        } else {
            OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
                @Override
                public void getData(String path) {
                    pictureSelectedList.add(path);

                    File file = new File(path);
                    // Each picked file becomes one part under the form field "image", with a
                    // URL-encoded file name, appended in the same order as pictureSelectedList.
                    RequestBody fileRQ = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", URLEncoder.encode(file.getName()), fileRQ);
                    imageFiles.add(part);

                    // The shown list is rebuilt with submitted pictures first and then picked
                    // ones, which is the order the delete handler's index math relies on.
                    pictureShowList.clear();
                    pictureShowList.addAll(pictureSubmittedList);
                    pictureShowList.addAll(pictureSelectedList);
                    picAdapter.setData(pictureShowList);
                }

                @Override
                public void getError(Throwable error) {

                }
            });
        }
    }

    /**
     * Picture grid adapter that shows each picture, plus a "+" cell for adding more while fewer
     * than maxCount are shown.
     */
    class IssuePicAdapter extends BaseAdapter {
        private Context context;
        private List<String> datas;

        public IssuePicAdapter(Context context, List<String> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // For 0 pictures there is 1 cell (just "+"). For 1 picture there are 2 cells, and for
            // 2 pictures there are 3 (two pictures plus "+"). For 3 pictures there are 3 cells and
            // no "+". Sizes above 3 fall to the last branch.
            if (datas == null || datas.size() == 0) {
                return 1;
            } else if (datas.size() == 3 || datas.size() == 2) {
                return 3;
            } else {
                return datas.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_issue_pic, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Width and height are both a third of the screen width minus 40dp, giving square
            // cells three to a row. For example, if dp2px gives 120 for 40dp on a 1080px screen,
            // then (1080 - 120) / 3 = 320px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rlParent.getLayoutParams();
            params.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 40)) / 3;
            params.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 40)) / 3;
            holder.rlParent.setLayoutParams(params);

            // Reset to visible on every bind, because a recycled cell may still have the icon
            // hidden from its last use as the "+" cell.
            holder.imgDelete.setVisibility(View.VISIBLE);
            if (datas == null || datas.size() == 0) {
                //"+"图
                holder.imgDelete.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.icon_picture_plus)
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.image_error)
                        .into(holder.imgPic);
            } else if (datas.size() == maxCount) {
                //图片已满
                AndroidUtils.setImageForError(context, holder.imgPic, datas.get(position));
            } else {
                // Below the limit, the cell at index size is the "+" cell. With 2 pictures,
                // positions 0 and 1 show pictures and position 2 shows "+".
                if (position == datas.size()) {
                    //"+"图
                    holder.imgDelete.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(R.drawable.icon_picture_plus)
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.image_error)
                            .into(holder.imgPic);
                } else {
                    //图片
                    AndroidUtils.setImageForError(context, holder.imgPic, datas.get(position));
                }
            }

            // Listeners are recreated on each bind so they capture this cell's final position.
            // Tapping "+" opens the picker, and tapping a picture opens the viewer at its index.
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas != null && datas.size() != 0) {
                        if (datas.size() < maxCount) {
                            if (position == datas.size()) {
                                addImage();
                            } else {
                                gotoImageViewPager(position);
                            }
                        } else if (datas.size() == maxCount) {
                            gotoImageViewPager(position);
                        }
                    } else {
                        addImage();
                    }
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a picked picture, the index is shifted past the submitted ones. With 2
                    // submitted pictures, deleting position 3 gives selectedIndex 1, which removes
                    // the matching part and path together.
                    if (position < pictureSubmittedList.size()) {
                        pictureSubmittedList.remove(position);
                    } else {
                        //本地图片排在已提交图片之后
                        int selectedIndex = position - pictureSubmittedList.size();
                        imageFiles.remove(selectedIndex);
                        pictureSelectedList.remove(selectedIndex);
                    }
                    // datas is the activity's pictureShowList, so refilling it in place keeps
                    // addImage's count check accurate.
                    datas.clear();
                    datas.addAll(pictureSubmittedList);
                    datas.addAll(pictureSelectedList);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        private void gotoImageViewPager(int position) {
            Intent intent = new Intent(getBaseContext(), ImageViewerActivity.class);
            Bundle bundle = new Bundle();
            // The cast holds because this adapter is only given pictureShowList, which is an
            // ArrayList. The viewer receives the whole list plus the starting index.
            bundle.putStringArrayList("imageList", (ArrayList<String>) datas);
            bundle.putInt("imageIndex", position);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        public void setData(List<String> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        class ViewHolder {
            @Bind(R.id.rl_parent)
            RelativeLayout rlParent;
            @Bind(R.id.img_pic)
            ImageView imgPic;
            @Bind(R.id.img_delete)
            ImageView imgDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
