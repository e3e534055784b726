/*
 * Screen for choosing an invoice: a type (the radio buttons in type_rg carry tags 0, 1 or 2), a
 * content entry, a title and a tax number. initView calls init, which calls initDatas. initDatas
 * reads the shared receipt, fetches the saved invoices and then the content options, and calls
 * initUi at the end of every callback path. initUi wires the listeners, checks the type button
 * that matches receipt, and calls showType. ok validates the form, may save a new invoice through
 * DataUtils, and then calls commit, which posts a Receipt on EventBus and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.ReceiptAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ReceiptEvent;
import com.bm.hongkongstore.model.Receipt;
import com.bm.hongkongstore.model.ReceiptContentModel;
import com.bm.hongkongstore.model.ReceiptListModel;
import com.bm.hongkongstore.model.ReceiptModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity {
  @Bind(R.id.title_rl) RelativeLayout title_rl;
  @Bind(R.id.number_et) EditText number_et;
  @Bind(R.id.back_iv) ImageView back_iv;
  @Bind(R.id.content_ll) LinearLayout content_ll;
  @Bind(R.id.receiptContent_ll) LinearLayout receiptContent_ll;
  @Bind(R.id.title_et) EditText title_et;
  @Bind(R.id.title_tv) TextView title_tv;
  @Bind(R.id.right_tv) TextView right_tv;
  @Bind(R.id.type_rg) RadioGroup type_rg;

  /**
   * Track the selected content row. The text of currentContent_tv is what ok and commit send as
   * the content, and it is treated as "" while null.
   */
  private RadioButton currentContent_rb;
  private TextView currentContent_tv;
  /**
   * Read in initDatas. Its type, id, title and content seed the form, but commit builds a new
   * Receipt rather than posting this one.
   */
  private Receipt receipt = null;
  /**
   * The saved invoice currently chosen. It is set from the server list when the type is 2, from a
   * pick in the popup, or from a successful addReceipte call. commit sends its id, and ok compares
   * its fields to skip saving again.
   */
  private ReceiptModel.DataBean selectReceipt;

  /**
   * Fallback content option that stays in use when the content request fails. A successful fetch
   * replaces it with the server list.
   */
  private String[] contentArray = { "明细" };
  /**
   * Created only when the receipt list request succeeds. While it is null, showReceiptPop never
   * shows the popup.
   */
  private ReceiptAdapter adapter;
  private Activity activity;

  @Override protected int getLay() {
    return R.layout.activity_receipt;
  }

  @Override protected void initView() {
    activity = this;
    init();
  }

  /**
   * Tag "0" hides both the content and title sections and clears the title, tax number and
   * receipt's duty. Tag "1" shows only the content rows. Any other tag shows both sections and
   * keeps the typed text. Rows are rebuilt each time, so the content choice resets to receipt's
   * content. This method expects a button in type_rg to be checked.
   */
  private void showType() {
    if (((RadioButton) findViewById(type_rg.getCheckedRadioButtonId())).getTag().toString().equals("0")) {
      receiptContent_ll.setVisibility(View.GONE);
      title_rl.setVisibility(View.GONE);
      title_et.setText("");
      number_et.setText("");
      receipt.setDuty("");
    } else if (((RadioButton) findViewById(type_rg.getCheckedRadioButtonId())).getTag().toString().equals("1")) {

      receiptContent_ll.setVisibility(View.VISIBLE);
      createContentLay(contentArray);
      title_rl.setVisibility(View.GONE);
      title_et.setText("");
      number_et.setText("");
      receipt.setDuty("");
    } else {

      createContentLay(contentArray);

      receiptContent_ll.setVisibility(View.VISIBLE);
      title_rl.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.back_iv) void back() {
    popActivity();
  }

  /**
   * Loads data first; initViewOper is currently empty.
   */
  protected void init() {
    initDatas();
    initViewOper();
  }

  @Override protected void initOper() {

  }

  @Override protected void initData() {

  }

  /**
   * The list request runs first and the content request runs inside its callbacks. Every path
   * therefore ends in exactly one initUi call, after contentArray holds either its fallback value
   * or the server values.
   */
  public void initDatas() {
    javashopLoadShow();
    receipt = (Receipt) Application.get("receipt", true);

    DataUtils.getReceiptList(new DataUtils.Get<ReceiptListModel>() {
      @Override public void Errors(Throwable e) {

        javashopLoadDismiss();
        DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
          @Override public void Errors(Throwable e) {

            initUi();
          }

          @Override public void Success(ReceiptContentModel modela) {
            contentArray = new String[modela.getData().size()];
            for (int i = 0; i < modela.getData().size(); i++) {
              contentArray[i] = modela.getData().get(i).getReceipt_content();
            }
            initUi();
          }
        });
      }

      // The adapter is built before the emptiness check, so the popup can use the list even when
      // it is empty.
      @Override public void Success(ReceiptListModel model) {
        javashopLoadDismiss();
        adapter = new ReceiptAdapter(model.getData().getReceiptList(), getBaseContext());
        if (model == null || model.getData().getReceiptList().size() == 0) {

          DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
            @Override public void Errors(Throwable e) {

              initUi();
            }

            @Override public void Success(ReceiptContentModel modela) {
              contentArray = new String[modela.getData().size()];
              for (int i = 0; i < modela.getData().size(); i++) {
                contentArray[i] = modela.getData().get(i).getReceipt_content();
              }
              initUi();
            }
          });
        } else {
          // With a nonzero receipt id, the last list entry with that id is chosen, and selectBean
          // stays null if none matches. With id 0, the newest entry is taken: for ids [3, 5, 8]
          // that gives 8.
          ReceiptModel.DataBean selectBean = null;
          if (receipt.getId() != 0) {
            for (ReceiptModel.DataBean dataBean : model.getData().getReceiptList()) {
              if (dataBean.getId() == receipt.getId()) {
                selectBean = dataBean;
              }
            }
          } else {
            selectBean = model.getData().getReceiptList().get(model.getData().getReceiptList().size() - 1);
          }
          // Only a company-type receipt is overwritten from the saved entry. Its type can change
          // here, which changes the button initUi checks later.
          if (receipt.getType() == 2 && selectBean != null) {

            receipt.setContent(selectBean.getContent());
            receipt.setTitle(selectBean.getTitle());
            receipt.setType(selectBean.getType());
            receipt.setId(selectBean.getId());

            selectReceipt = selectBean;
            number_et.setText(selectBean.getDuty());
          }
          DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
            @Override public void Errors(Throwable e) {

              initUi();
            }

            @Override public void Success(ReceiptContentModel model) {
              contentArray = new String[model.getData().size()];
              for (int i = 0; i < model.getData().size(); i++) {
                contentArray[i] = model.getData().get(i).getReceipt_content();
              }
              initUi();
            }
          });
        }
      }
    });
  }

  private void initUi() {
    // Returning false lets the EditText still take focus and open the keyboard; each press also
    // opens the saved-invoice popup.
    title_et.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          showReceiptPop(title_et);

        }
        return false;
      }
    });
    // Treats a nonzero gap as an open keyboard: root height minus the visible bottom minus the
    // navigation bar height. For example, 1920 - 1120 - 0 = 800, so ok_btn is hidden. With the
    // keyboard closed, 1920 - 1920 - 0 = 0, and showing the button is posted to run after the
    // current layout pass.
    title_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        //此处就是用来获取键盘的高度
        int heightDifference = screenHeight - r.bottom - getBottomStatusHeight(activity);
        if (heightDifference == 0) {
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {

              findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
            }
          }, 1);
        } else {
          findViewById(R.id.ok_btn).setVisibility(View.GONE);
        }
      }
    });
    back_iv.setVisibility(View.VISIBLE);
    title_tv.setText(getString(R.string.string_szfpxx));

    // The listener is set before the matching button is checked below, so that check also triggers
    // showType.
    type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        showType();
      }
    });
    // Builds content rows for types 1 and 2 before showType runs; type 0 gets none here.
    if (receipt.getType() == 1) {
      createContentLay(contentArray);
    } else if (receipt.getType() == 2) {
      createContentLay(contentArray);
    }

    // Every tag must parse as an integer. The first button whose tag equals receipt's type is
    // checked, and if none matches, the layout's default check remains.
    for (int i = 0; i < type_rg.getChildCount(); i++) {
      RadioButton radioButton = (RadioButton) type_rg.getChildAt(i);
      int tag = Integer.parseInt(radioButton.getTag().toString());
      if (tag == receipt.getType()) {
        radioButton.setChecked(true);
        break;
      }
    }

    title_et.setText(receipt.getTitle());
    // Runs even when setChecked caused no change, for example when the matching button was already
    // checked.
    showType();
  }

  /**
   * Rebuilds one row per item. A single item is checked, made unclickable and returned from before
   * any click listener is attached. Otherwise the row equal to receipt's content is checked, or
   * the first row if receipt has no content. Rows are matched against contentArray, which every
   * caller passes as items.
   */
  private void createContentLay(String[] items) {
    content_ll.removeAllViews();
    for (int x = 0; x < items.length; x++) {
      View lay = getLayoutInflater().inflate(R.layout.item_receipt, null);
      final TextView textView = (TextView) lay.findViewById(R.id.text_view);
      final RadioButton radioButton = (RadioButton) lay.findViewById(R.id.radio_button);

      textView.setText(items[x]);
      content_ll.addView(lay);
      if (items.length == 1) {
        currentContent_tv = textView;
        currentContent_rb = radioButton;
        radioButton.setChecked(true);
        radioButton.setClickable(false);
        return;
      }
      if (!AndroidUtils.isEmpty(receipt.getContent())) {

        if (contentArray[x].equals(receipt.getContent())) {
          currentContent_tv = textView;
          currentContent_rb = radioButton;
          radioButton.setChecked(true);
        }
      } else {
        if (x == 0) {
          currentContent_tv = textView;
          currentContent_rb = radioButton;
          radioButton.setChecked(true);
        }
      }

      // The rows are not in a RadioGroup, so selection is kept to one row here: the previous row
      // is unchecked before the clicked one is checked.
      lay.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (currentContent_rb != null) currentContent_rb.setChecked(false);
          radioButton.setChecked(true);
          currentContent_rb = radioButton;
          currentContent_tv = textView;
        }
      });
    }
  }

  /**
   * Tags "0" and "1" commit without checks. Other tags need a title, and tag "2" also needs a tax
   * number that is not blank after trimming.
   */
  @OnClick(R.id.ok_btn) void ok() {
    RadioButton radioButton = (RadioButton) findViewById(type_rg.getCheckedRadioButtonId());
    if (radioButton.getTag().toString().equals("0") || radioButton.getTag().toString().equals("1")) {
      commit();
      return;
    }

    if (AndroidUtils.isEmpty(title_et.getText().toString())) {
      Toast.makeText(getBaseContext(), "请输入发票抬头！", Toast.LENGTH_SHORT).show();
      return;
    }

    if (radioButton.getTag().toString().equals("2")) {
      if (AndroidUtils.isEmpty(number_et.getText().toString().trim())) {
        Toast.makeText(getBaseContext(), "请输入公司税号！", Toast.LENGTH_SHORT).show();
        return;
      }
    }

    // If content, title and tax number all equal the selected saved invoice, nothing is saved and
    // its id is reused. The tax number is compared untrimmed here.
    if (selectReceipt != null) {
      if (selectReceipt.getContent().equals(currentContent_tv == null ? "" : currentContent_tv.getText().toString())
          && selectReceipt.getTitle().equals(title_et.getText().toString())
          && selectReceipt.getDuty().equals(number_et.getText().toString())) {
        commit();
        Log.e("Receipt", "未操作！");
        return;
      }
    }
    javashopLoadShow();
    // Sends the trimmed title and tax number, and the type taken from the checked button's tag.
    DataUtils.addReceipte(title_et.getText().toString().trim(), currentContent_tv == null ? "" : currentContent_tv.getText().toString(),
        number_et.getText().toString().trim(), Integer.parseInt(radioButton.getTag().toString()),
        new DataUtils.Get<ReceiptModel>() {
          @Override public void Errors(Throwable e) {

            javashopLoadDismiss();
            // Commits even on failure, so the screen still closes with the entered values and the
            // previous selectReceipt id, or 0.
            commit();
            Log.e("Receipt", "添加错误");
          }

          @Override public void Success(ReceiptModel model) {
            javashopLoadDismiss();
            // The newly saved invoice becomes the selection, so commit sends its id.
            selectReceipt = model.getData();
            commit();
            Log.e("Receipt", "添加成功");
          }
        });
  }

  /**
   * The posted type stays 0 when "none" is checked; otherwise it is recomputed from the tax number:
   * empty gives 1, otherwise 2. The id is 0 unless a saved or newly added invoice is selected.
   */
  private void commit() {
    int type = Integer.parseInt(((RadioButton) findViewById(type_rg.getCheckedRadioButtonId())).getTag().toString());
    String title = title_et.getText().toString();
    String content = currentContent_tv == null ? "" : currentContent_tv.getText().toString();
    Receipt receipt = new Receipt(type, title, content);
    receipt.setDuty(number_et.getText().toString().trim());
    receipt.setId(selectReceipt == null ? 0 : selectReceipt.getId());
    receipt.setType(type == 0 ? 0 : receipt.getDuty() == null || receipt.getDuty().equals("") ? 1 : 2);
    // The Receipt goes to whatever EventBus subscriber is registered for ReceiptEvent before this
    // screen finishes.
    EventBus.getDefault().post(new ReceiptEvent(receipt));
    finish();
  }

  /**
   * 显示已保存的发票列表
   */

  private void showReceiptPop(View v) {
    // The popup is one sixth of the screen tall. It is not focusable, so title_et keeps the
    // keyboard.
    View view = LayoutInflater.from(activity).inflate(R.layout.receipt_list_pop, null);
    ListView listView = (ListView) view.findViewById(R.id.pop_listview);
    listView.setAdapter(adapter);
    final PopupWindow window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 6, true);
    window.setTouchable(true);
    window.setOutsideTouchable(true);
    window.setFocusable(false);
    window.setTouchInterceptor(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
      }
    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Fills the form from the picked invoice and checks the content row whose text equals its
        // content, unchecking the rest. This expects content_ll to hold one row per contentArray
        // entry.
        selectReceipt = adapter.getItem(position);
        number_et.setText(adapter.getItem(position).getDuty());
        title_et.setText(adapter.getItem(position).getTitle());
        for (int i = 0; i < contentArray.length; i++) {
          View lay = content_ll.getChildAt(i);
          final TextView textView = (TextView) lay.findViewById(R.id.text_view);
          final RadioButton radioButton = (RadioButton) lay.findViewById(R.id.radio_button);
          if (contentArray[i].equals(selectReceipt.getContent())) {
            currentContent_tv = textView;
            currentContent_rb = radioButton;
            radioButton.setChecked(true);
          } else {
            radioButton.setChecked(false);
          }
        }

        window.dismiss();
      }
    });
    window.setBackgroundDrawable(new BitmapDrawable());
    // The popup is shown only when saved invoices exist.
    if (adapter != null && adapter.getCount() != 0) {
      window.showAsDropDown(v);
    }
  }

  /**
   * Full display height minus usable height, which is the navigation bar height: for example 1920
   * - 1794 = 126. If getDpi fails it returns 0, and the result is negative.
   */
  public static int getBottomStatusHeight(Context context) {
    int totalHeight = getDpi(context);

    int contentHeight = getScreenHeight(context);

    return totalHeight - contentHeight;
  }

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    int screenHeight = dm.heightPixels;
    return screenHeight;
  }

  /**
   * Returns the display's real height in pixels, read through getRealMetrics by reflection, or 0
   * if the call throws.
   */
  public static int getDpi(Context context) {
    int dpi = 0;
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    @SuppressWarnings("rawtypes") Class c;
    try {
      c = Class.forName("android.view.Display");
      @SuppressWarnings("unchecked") Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
      method.invoke(display, displayMetrics);
      dpi = displayMetrics.heightPixels;
    } catch (Exception e) {

      e.printStackTrace();
    }

    return dpi;
  }

  public void initViewOper() {

  }
}
