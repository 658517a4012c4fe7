/*
 * A WebView subclass that configures itself in its constructor. Both constructors end in
 * initWebView, which applies the settings, then installs a chrome client and a page client. The
 * settings enable JavaScript, DOM storage and file access, fit wide pages to the view with zoom
 * off, and pick the cache mode from network connectivity. The clients refocus the view while
 * loading, log page titles, turn image loading back on when a page finishes, and cancel loads that
 * hit SSL errors.
 */
package com.meldalia.lawyermanager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;

import me.leon.devsuit.android.NetworkUtils;

/**法律自助机使用的WebView
 */
public class LawMachineWebView extends WebView {
     private static final String TAG ="LawMachineWebView";

    public LawMachineWebView(Context context) {
        // Passing null attrs routes through the two-argument constructor, so setup runs once for
        // either entry point.
        this(context,null);
    }

    public LawMachineWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        this.setHorizontalScrollBarEnabled(false);// 水平不显示
        this.setVerticalScrollBarEnabled(false); // 垂直不显示

        WebSettings ws = this.getSettings();//初始化webSettings
        requestFocusFromTouch();
        // 可调试版本开启WebView远程调试
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        /**Javascript ****不设置是没有办法访问网页里面得js*/
        ws.setJavaScriptEnabled(true);

        ws.setLoadsImagesAutomatically(true);
        // With a wide viewport and overview mode, the page's viewport meta tag is honored and wide
        // pages are zoomed out to fit the view width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(false);

        ws.setAllowFileAccess(true); // 允许访问文件
        ws.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        ws.setGeolocationEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        //支持自动调整文字大小
        try {
            // Any exception here is only logged, and the layout algorithm keeps its previous
            // value.
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } catch (Exception e) {
            Log.d(TAG,Log.getStackTraceString(e));
        }

        //不支持多窗口
        ws.setSupportMultipleWindows(false);

        // 开启DOM storage、数据库 (Android 13 removed the application cache setting)
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);

        // The cache mode is chosen once, at construction. Online it always fetches from the
        // network; offline it falls back to cached copies. It is not updated if connectivity
        // changes later.
        if(NetworkUtils.isConnected()){
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        }else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        }
        ws.setNeedInitialFocus(true);
        ws.setDefaultTextEncodingName("UTF-8");
        /**兼容模式  即在https上面可以使用http协议的图片等资源*/
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void initWebView(){
         //初始化
         initWebSettings();
        //WebView设置浏览器客户端
        initWebChromeClient();
        //设置WebViewClient
        initWebViewClient();
    }
    /**给WebView 设置WebChromeClient--辅助WebView 处理Javascript的对话框，网站图标，网站标题，加载进度等*/
    private void initWebChromeClient(){
        setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Requests focus on every progress update, so keyboard and touch input keep going
                // to this page while it loads.
                view.requestFocus();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d(TAG, "onReceivedTitle title = " + title);
            }
        });
    }

    private void initWebViewClient(){
        setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // initWebSettings already turns image loading on, so this only acts if the setting
                // was turned off after construction.
                if(!(getSettings().getLoadsImagesAutomatically())){
                    getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
                // cancel stops the load, so a page whose certificate fails never displays. The
                // error is logged after cancelling.
                Logger.log(TAG, "onReceivedSslError url = " + error.toString());
            }

        });
    }

}
