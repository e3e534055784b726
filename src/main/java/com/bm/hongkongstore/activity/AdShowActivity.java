/*
 * Shows a web page for an ad in a WebView. It reads the AdModel stored under "AdData", puts its
 * name in the title bar, and loads INDEX_URL with JavaScript enabled and this activity exposed to
 * page scripts as "app". The script calls showBrand, showGoods and showList store an id in
 * Application and open a goods screen. They act only while the WebView's current URL matches
 * INDEX_URL's scheme, host and port. The progress bar shows on link navigation and hides at 100,
 * and the back key steps back through WebView history before leaving the activity.
 */
package com.bm.hongkongstore.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.AdModel;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class AdShowActivity extends BaseActivity {

    // Start page for the WebView and the reference for isIndexSite, which compares only its
    // scheme, host and port, not its path.
    private static final String INDEX_URL = "https://api.store.example//mobile/index.html";

    // Set in initDatas; the script-callable methods use it to post work to the UI thread.
    private AdShowActivity activity;
    @Bind(R.id.index_webView)
    WebView webView;
    @Bind(R.id.index_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    private AdModel data;

    @Override
    protected int getLay() {
        return R.layout.addata_act_lay;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        // initDatas must run first, because initViewOper reads data's name for the title.
        initDatas();
        initViewOper();
    }


    public void initDatas() {
        activity = this;
        // Read from Application under "AdData"; it must be non-null, since initViewOper
        // dereferences it.
        data = (AdModel) Application.get("AdData", true);
    }

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    public void initViewOper() {
        title_tv.setText(data.getData().getAname());
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);//启用js支持
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);

        // 提供js调用
        webView.addJavascriptInterface(this, "app");

        webView.loadUrl(INDEX_URL);
        /*
         * 设置WebView加载前后状态
         */
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView arg0, String arg1) {
                super.onLoadResource(arg0, arg1);
            }

            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
            }

            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                super.onPageStarted(arg0, arg1, arg2);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link taps handled through this overload show the progress bar and load in this
                // WebView; returning true tells WebView the load is already handled.
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This request-based overload returns false, so WebView loads the link itself and
                // the progress bar is not shown for it.
                return false;
            }

        });

        /*
         * 设置WebView加载中的进度值
         *
         * */
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("newProgress", newProgress + "");
                progressBar.setProgress(newProgress);
                // Hidden once loading reaches 100; shouldOverrideUrlLoading shows it again for the
                // next link.
                if (newProgress >= 100)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    // 点击返回上一页面而不是退出游览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // With history, back goes to the previous page; with none, the key falls through to the
        // default handling and leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (!webView.canGoBack()) {
                popActivity();
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    // Example: a current URL with the same scheme and host but a different path passes, while a
    // different host or scheme fails; a URL with no port matches only if the reference has none
    // either (both -1).
    private boolean isIndexSite() {
        if (webView == null) return false;
        String url = webView.getUrl();
        if (url == null) return false;
        Uri current = Uri.parse(url);
        Uri index = Uri.parse(INDEX_URL);
        return index.getScheme().equalsIgnoreCase(current.getScheme())
                && index.getHost().equalsIgnoreCase(current.getHost())
                && index.getPort() == current.getPort();
    }

    // 供页面js调用,如果遇到Android_4.2之前的不安全漏洞可以屏蔽该方法

    @JavascriptInterface
    public void showBrand(final int brandId) {
        // Script calls arrive on a WebView background thread, so the work is posted to the UI
        // thread and the origin is checked there when it runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isIndexSite()) return;
                // The id is stored as text under "brand" before GoodsListActivity starts.
                Application.put("brand", brandId + "");
                startActivity(GoodsListActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showGoods(final int goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isIndexSite()) return;
                // Same pattern as showBrand, with the id under "goodsid" for
                // GoodsNewDetailActivity.
                Application.put("goodsid", goodsId + "");
                startActivity(GoodsNewDetailActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showList(final int listId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isIndexSite()) return;
                // Stores a two-element array under "goodlist_data": the id as text and a fixed
                // label.
                Application.put("goodlist_data", new String[]{listId + "", "搜索到的商品"});
                startActivity(GoodsListActivity.class);
            }
        });
    }

}
