// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members the app calls,
// over android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Shows AgentWeb's error page when the main page cannot be loaded. */
public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb agentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && agentWeb != null) {
            agentWeb.showErrorPage();
        }
    }
}
