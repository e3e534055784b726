/*
 * Subclasses get a shared screen lifecycle from this base. onCreate sets the layout from getLay,
 * locks portrait, colors the status bar, binds views and builds the loading dialog. It then calls
 * initView, initData and initOper in that order, and registers with the default EventBus last.
 * Helpers cover logging, one reusable toast, a progress dialog, a loading dialog, and navigation
 * that pairs each screen change with a slide animation. onDestroy undoes the view binding,
 * disposes what subscriptionManager holds and unregisters from EventBus.
 */
package com.bm.hongkongstore.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * activity的基础类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Mode values understood by Log; any other value falls to the default branch and logs nothing.
     */
    protected static final int LOG_E = 1;// 代表E格式
    protected static final int LOG_I = 2;// 代表I模式

    // 打印日志
    protected void Log(String msg, int mode) {
        switch (mode) {
            case LOG_E:
                Log.e("JavaShop", msg);
                break;
            case LOG_I:
                Log.i("JavaShop", msg);
                break;

            default:
                break;
        }
    }

    /** 订阅消息中心 **/
    protected SubscriptionManager subscriptionManager = new SubscriptionManager();


    // 显示加载窗口
    private ProgressDialog dialog;

    /**
     * One ProgressDialog is built on the first call and reused, so later calls only change its
     * message and title instead of stacking new dialogs; canAble decides whether back can cancel
     * it.
     */
    protected ProgressDialog dialogShow(boolean canAble, CharSequence message,
                                        CharSequence title) {

        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setCancelable(canAble);
        dialog.setMessage(message);
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }

    // 持久加载的弹窗
    private Dialog dialogself;
    /**
     * Set to this in onCreate just before dialogself is created, so the null checks in the load
     * show/dismiss methods skip calls made before onCreate.
     */
    private BaseActivity activity;

    // 各种长短弹窗截取的单例模式toast
    private Toast toast;

    /**
     * Depends on toast, which onCreate assigns; before onCreate it is still null.
     */
    protected void dismissToast() {
        toast.cancel();
    }


    // 短消息时长
    protected void toastS(String info) {
        if (TextUtils.isEmpty(info))
            return;
        // The previous toast is cancelled before a new one is made, so rapid calls show only the
        // latest message instead of queuing them.
        if (toast != null) {
            toast.cancel();
            toast = Toast.makeText(getBaseContext(), info, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getBaseContext(), info, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    // 消息提示（同样使用短时长）
    protected void toastL(String info) {
        // Null or empty text is ignored, as in toastS.
        if (TextUtils.isEmpty(info))
            return;
        if (toast != null) {
            toast.cancel();
            toast = Toast.makeText(getBaseContext(), info, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getBaseContext(), info, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    // 显示/关闭加载弹窗
    public void javashopLoadDismiss() {
        if (activity == null)
            return;
        if (dialogself.isShowing()) {
            dialogself.dismiss();
        }
    }

    public void javashopLoadShow() {
        if (activity == null)
            return;
        if (!dialogself.isShowing()) {
            dialogself.show();
        }
    }

    // 抽象方法abstract
    protected abstract int getLay();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOper();


    @Override
    public void onBackPressed() {
        // Back goes through popActivity so closing a screen uses the right-slide animation.
        popActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that ButterKnife.bind and the init hooks below can find its
        // views.
        setContentView(getLay());
        activity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //5.0版本修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            // After these two calls the translucent flag is cleared, which setStatusBarColor needs
            // in order to draw the color; that method exists only from API 21, hence the version
            // check.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#fd5328"));//设置状态栏颜色
        }

        // Gives toast a non-null value so dismissToast works before any toastS or toastL call.
        toast = new Toast(getApplicationContext());

        ButterKnife.bind(this);
        // The loading dialog exists before the init hooks run, so subclasses can show it from
        // initData.
        dialogself = AndroidUtils.createLoadingDialog(activity);
        initView();
        initData();
        initOper();

        // register throws EventBusException for a class with no @Subscribe method; the exception
        // is swallowed so such screens still start.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 没有@Subscribe方法的类不注册
            }
        }
    }


    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // Disposing here stops pending subscription callbacks from reaching a destroyed screen.
        subscriptionManager.unDisposable();
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading dialog when the screen leaves the foreground so it is not left
        // showing.
        if (dialogself != null) {
            if (dialogself.isShowing()) {
                dialogself.dismiss();
            }
        }
    }

    /**
     * 页面销毁
     */
    protected void popActivity() {
        finish();
        System.gc();
        // Called right after finish so the right-slide animation replaces the default closing
        // transition.
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);// 带动画
    }

    /**
     * 页面跳转
     */
    protected void pushActivity(Intent it) {
        startActivity(it);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 页面跳转
     */
    protected void pushActivityForResult(Intent it, final int requestCode) {
        startActivityForResult(it, requestCode);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /*
     *  activity
     *  页面跳转 class
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getBaseContext(), cls));
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 解除View及其子View背景图的回调
     *
     * @param view 布局根View
     */
    public void unbindDrawables(View view) {
        // Walks the view tree depth first, clearing each background's callback so drawables stop
        // referring to their views; a view without a background is skipped, but its children are
        // still visited.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}
