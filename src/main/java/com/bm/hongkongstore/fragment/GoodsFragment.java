/*
 * Shows a goods item's detail page in a WebView with two tabs. detail_tv loads the goods page and
 * spec_tv loads the parameters page; the tapped tab turns red and the other grey. initView drives
 * init, which first reads goodsid from the Application store, then configures the WebView,
 * attaches both tab listeners and loads the detail page. The listeners read goodsid at click time.
 * onDestroyView drops the WebView reference, leaves the EventBus if registered and unbinds the
 * views before the base class teardown.
 */
package com.bm.hongkongstore.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.other_utils.JWebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情Fragment
 */

public class GoodsFragment extends BaseFragment {


    @Bind(R.id.goods_detail_webview)
    WebView webView;
    @Bind(R.id.detail_tv)
    TextView detail_tv;
    @Bind(R.id.spec_tv)
    TextView spec_tv;
    /**
     * Set to 0 when the Application store holds no goodsid, and page addresses are still built
     * with that 0.
     */
    private int goodsid;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.goods_fragment,null);
        return view;

    }


    public void init(){
        initDatas();
        initViewOper();
    }

    public void initDatas(){
        // The stored value is cast to int, so when present it must be an Integer.
        if (Application.get("goodsid",false)!=null){
            goodsid = (int) Application.get("goodsid",false);
        }else {
            goodsid=0;
        }

    }

    /**
     * Must run after initDatas, because the load at the end of this method uses goodsid
     * immediately.
     */
    public void initViewOper(){

        GoodsActivity goodsActivity=(GoodsActivity)getActivity();
        detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("http://wap.shop.example/mobile-goods-"+goodsid+".html");
                detail_tv.setTextColor(Color.parseColor("#ff0000"));
                spec_tv.setTextColor(Color.parseColor("#848689"));
            }
        });

        spec_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("http://wap.shop.example/mobile-goods-params-"+goodsid+".html");
                detail_tv.setTextColor(Color.parseColor("#848689"));
                spec_tv.setTextColor(Color.parseColor("#ff0000"));
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript is on and pinch zoom works with the on-screen zoom buttons hidden; wide
        // viewport plus overview mode fits the page width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //其他细节操作
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条设置
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new JWebViewClient());
        webView.loadUrl("http://wap.shop.example/mobile-goods-"+goodsid+".html");
    }


    @Override
    public void destory() {

    }

    @Override
    public void onDestroyView() {
        webView=null;
        System.gc();
        // The check keeps unregister from running for a fragment that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }
}
