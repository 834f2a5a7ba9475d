/*
 * Shows either a web page or an HTML snippet in an AgentWeb view placed inside the container
 * layout. The address, title and mode come from a launching Uri's query parameters, or otherwise
 * from the extras that start() writes. Mode 1 loads the string as a URL, and any other mode
 * renders it as HTML. The client fields are handed to AgentWeb in initData, and pause, resume and
 * destroy are forwarded to AgentWeb's web lifecycle before the base activity's own handling.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.IView;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.WebPresenter;
import com.jess.arms.utils.ArmsUtils;

public class WebActivity extends BaseActivity<WebPresenter> implements IView {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    protected AgentWeb.PreAgentWeb agentWeb;
    private String title;
    private String url;
    /**
     * Display mode, defaulting to 1: 1 means url holds a web address, and any other value means it
     * holds HTML markup.
     */
    private int type = 1;

    /**
     * str is either the URL or the HTML text, depending on type.
     */
    public static void start(Context context, String str, String title, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A Uri supplies only url and title, so type keeps its default of 1 and the value is
        // always loaded as a page.
        if (uri != null) {
            url = uri.getQueryParameter("url");
            title = uri.getQueryParameter("title");
        } else {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            type = intent.getIntExtra("type", 1);
        }
        setTitle(title);

        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills
        // container. chromeClient and webViewClient are field initialisers, so they are already
        // set when this runs.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(this.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(this.chromeClient)
                .setWebViewClient(this.webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready();
        if (type == 1) {//加载网页
            agentWeb.go(url);
        } else {//加载富文本
            // With a null base URL, the string itself is rendered as UTF-8 HTML.
            agentWeb.get().getUrlLoader().loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };
    /**
     * Only in page mode does the loaded page's title replace the toolbar text; HTML mode keeps the
     * title passed at launch.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (toolbarTitle != null && type == 1) toolbarTitle.setText(title);
        }
    };

    @Override
    protected void onDestroy() {
        agentWeb.get().getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb consumes stop here; all others reach the default activity handling.
        if (agentWeb.get().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        agentWeb.get().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.get().getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }
}
