/*
 * Fragments get a shared lifecycle from this base. onCreateView inflates the layout once through
 * initLayout and keeps it in Layout, so a recreated view returns the same View. It then binds
 * views, creates the loading dialog, runs initView, initData and initOper in order, and registers
 * with EventBus. onDestroyView reverses this and finally calls destory for subclass cleanup.
 * Logging, one reusable toast, loading-dialog helpers that tolerate a null dialog, and an animated
 * startActivity are shared too.
 */
package com.bm.hongkongstore.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * fragment父类
 *
 */
public abstract class BaseFragment extends Fragment {

    protected static final int LOG_E = 1;
    protected static final int LOG_I = 2;
    /**
     * Host activity captured in onCreateView; the loading helpers return early while it is null.
     */
    protected FragmentActivity activity;
    /**
     * Cached root view: inflated only on the first onCreateView and reused on every later one.
     */
    private View Layout = null;

    /** 订阅消息中心 **/
    protected SubscriptionManager subscriptionManager = new SubscriptionManager();

    private ProgressDialog dialog;

    /**
     * 消失加载dialog
     */
    public void DialogDismiss() {
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // 持久加载的弹窗
    private Dialog dialogself;

    /**
     * 打印日志输出工具
     *
     * @param msg  日志打印内容
     * @param mode 打印提示
     */
    protected void Log(String msg, int mode) {
        switch (mode) {
            case LOG_E:
                // The tag is the host context's class name, so the fragment must be attached when
                // this is called.
                Log.e(getContext().getClass().getName(), msg);
                break;
            case LOG_I:
                Log.i(getContext().getClass().getName(), msg);

            default:
                break;
        }

    }

    // toast消息
    private Toast toast;

    // 短消息时长
    protected void toastS(String info) {
        if (info == null || "".equals(info))
            return;
        // A detached fragment has no context to build a toast from, so the message is dropped.
        if (getContext() == null)
            return;
        if (toast != null) {
            toast.cancel();
            toast = Toast.makeText(getContext(), info, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getContext(), info, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    // 消息提示（同样使用短时长）
    protected void toastL(String info) {
        if (TextUtils.isEmpty(info))
            return;
        if (getContext() == null)
            return;
        if (toast != null) {
            toast.cancel();
            toast = Toast.makeText(getContext(), info, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getContext(), info, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    // 抽象方法abstract

    // initview初始化视图
    protected abstract void initView();

    // 初始化数据
    protected abstract void initData();

    // 初始化点击事件
    protected abstract void initOper();

    public abstract void destory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Layout survives onDestroyView, so coming back to this fragment reuses the inflated view
        // and skips initLayout.
        if (Layout == null) {
            Layout = initLayout(inflater);
        }
        activity = getActivity();
        // A new loading dialog is built on each onCreateView, replacing the earlier one.
        dialogself = AndroidUtils.createLoadingDialog(getActivity());
        ButterKnife.bind(this, Layout);
        initView();
        initData();
        initOper();

        // As in the activity base, classes without @Subscribe methods throw on register, and that
        // is ignored.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 没有@Subscribe方法的类不注册
            }
        }
        return Layout;
    }

    public abstract View initLayout(LayoutInflater inflater);

    @Override
    public void onDestroyView() {
        // unbindDrawables is empty here; subclasses override it to release drawables of the
        // fragment's view.
        unbindDrawables(getView());
        subscriptionManager.unDisposable();
        System.gc();
        // Checked first because registration is skipped for classes without subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        // Subclass cleanup runs after the shared teardown and before super.onDestroyView.
        destory();
        super.onDestroyView();
    }

    // 空实现，子类可按需覆盖
    public void unbindDrawables(View view) {
    }

    /**
     * fragment页面显示加载/隐藏 loading
     */
    protected void showJavaShopLoad() {
        if (activity == null) {
            return;
        }
        // Builds the dialog on demand if onCreateView has not created one yet.
        if (dialogself == null) {
            dialogself = AndroidUtils.createLoadingDialog(activity);
        }
        if (!dialogself.isShowing()) {
            dialogself.show();
        }
    }

    protected void dismissJavaShopLoad() {

        if (activity == null) {
            return;
        }
        // Creating the dialog here keeps the isShowing check below from running on null.
        if (dialogself == null) {
            dialogself = AndroidUtils.createLoadingDialog(activity);
        }
        if (dialogself.isShowing()) {
            dialogself.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog when the fragment pauses so it does not stay over another
        // screen.
        if (dialogself != null) {
            if (dialogself.isShowing()) {
                dialogself.dismiss();
            }
        }
    }

    /**
     * 页面跳转
     */
    public void startActivity(Class<?> cls) {
        // Without a context, as when the fragment is detached, the launch is skipped.
        if (getContext() == null)
            return;
        startActivity(new Intent(getContext(), cls));
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }


}
