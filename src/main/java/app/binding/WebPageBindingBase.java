/*
 * Holds the three views of a web page screen: a SwipeRefreshLayout, the included white toolbar
 * binding and a WebView. A subclass passes them in once, and they are stored in public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class WebPageBindingBase extends ViewDataBinding {

    // views

    public final SwipeRefreshLayout refreshWrapper;
    public final ToolbarWhiteBinding includeView;
    public final WebView webView;

    protected WebPageBindingBase(Object bindingComponent, View root, int fieldCount, SwipeRefreshLayout refreshWrapper
        , ToolbarWhiteBinding includeView, WebView webView
        ) {
        super(bindingComponent, root, fieldCount);
        this.refreshWrapper = refreshWrapper;
        this.includeView = includeView;
        this.webView = webView;
    }
}
