// Stand-in for the Plotline SDK's web element (no registry here serves it): shows the element's page
// (an address) or HTML, and lets the page send an event through the script object PlotlineBridge:
// PlotlineBridge.dispatch(eventName, eventParam, eventValue, eventExtra).
package so.plotline.insights.FlowViews.WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import o.FlowEvents;
import o.ViewNode;

public class WebViewElement extends WebView {
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewElement(Context context, ViewNode node, FlowEvents.EventHandler handler) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void dispatch(String eventName, String eventParam, String eventValue, String eventExtra) {
                handler.dispatch(null, eventName, eventParam, eventValue, eventExtra, true, false);
            }
        }, "PlotlineBridge");
        String content = node.content != null ? node.content : "";
        if (content.startsWith("http")) {
            loadUrl(content);
        } else {
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
