/*
 * Loads the intent's "home_url" into a WebView, with a progress bar and a title bar that shows the
 * URL until the page reports its own title. initView sets up the WebView and its clients before
 * initData loads the URL. An empty URL closes the page at once. The back key walks back through
 * the page's history before it leaves the activity.
 */
package com.bm.hongkongstore.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;

/**
 * 网页：显示首页楼层、图标或广告交给它的链接（intent 的 "home_url"），标题取网页标题。
 */
public class WebviewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleTv;

    @Override
    protected int getLay() {
        return R.layout.addata_act_lay;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.index_webView);
        progressBar = (ProgressBar) findViewById(R.id.index_progressBar);
        titleTv = (TextView) findViewById(R.id.title_tv);
        ImageView backIv = (ImageView) findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // Turns on JavaScript, and lets the page's viewport meta tag set its layout width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title))
                    titleTv.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("home_url");
        if (TextUtils.isEmpty(url)) {
            popActivity();
            return;
        }
        // The URL stands in as the title until onReceivedTitle supplies a non-empty page title.
        titleTv.setText(url);
        webView.loadUrl(url);
    }

    @Override
    protected void initOper() {
    }

    // 网页内可后退时先后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to go back to; otherwise it falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
