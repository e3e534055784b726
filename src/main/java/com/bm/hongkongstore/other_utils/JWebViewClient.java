package com.bm.hongkongstore.other_utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


/**
 * WebViewClient that reports page start, finish and errors to an optional listener. Navigations
 * are handed to the listener instead of loaded in place.
 */
public class JWebViewClient extends WebViewClient {

    public  interface  WebViewListener{

        void action(String redirectUrl);
        void start();
        void over();
        void error();
    }

    private WebViewListener listener;

    public JWebViewClient(){

    }

    public  JWebViewClient (WebViewListener webViewListener){
        listener = webViewListener;
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(listener != null){
            listener.over();
        }
        super.onPageFinished(view, url);
    }

    /**
     * notify the listener that a page started loading
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(listener != null){
            listener.start();

        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A network error also counts as the load being over, so the listener can stop any loading
        // indicator.
        if(listener!=null){
            listener.over();
        }
        view.getSettings().setDefaultTextEncodingName("UTF-8");
        String mime = "text/html";
        String encoding = "UTF-8";
        String data = "<div style='padding-top:200px;text-align:center;color:#666;'>无网络，请打开网络下拉刷新！</div>";
        String historyUrl = "";
        // The failed page is replaced by an inline message that tells the user to pull to refresh.
        view.loadDataWithBaseURL(historyUrl, data, mime, encoding, "");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if(listener!=null){
            listener.over();
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * Handles an SSL error while loading a webpage by cancelling the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means pages with certificate errors never load.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     *  in android5.0 above
     * Give the host application a chance to take over the control when a new
     * url is about to be loaded in the current WebView.(针对android5.0以上版本)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload exists only from API 21, so the SDK check always passes when it runs. The
        // URL is percent-decoded before the listener gets it; a '+' stays and a bad escape does not
        // throw.
        if(listener!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            String redirectUrl = Uri.decode(request.getUrl().toString());
            Log.e("URL",redirectUrl);
            listener.action(redirectUrl);
        }
        // Returning true stops the WebView from navigating, even with no listener. Every link tap
        // is handled by the host or ignored.
        return true;
    }

    /**
     * (针对android5.0以下版本)
     * Passes the decoded url to the listener instead of loading it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(listener!=null){
            String redirectUrl = Uri.decode(url);
            listener.action(redirectUrl);
        }
        // As in the newer overload, navigation is always swallowed.
        return true;
    }

    /**
     * Notify the host application of a resource request and allow the
     * application to return the data.(返回广告时无内容) If the return value is
     * null, the WebView will continue to load the resource as usual. Otherwise,
     * the return response and data will be used. This callback is invoked for a
     * variety of URL schemes (e.g., http(s):, data:, file:, etc.), not only
     * HTTP(prohibit it).
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null; //跳转到网页
        // Requests whose URL contains this host get an empty response, so that content never
        // loads. All other requests load normally.
        if (url.contains("adpro.cn")) {
            return new WebResourceResponse(null, null, null);
        }
        return response;
    }

}
