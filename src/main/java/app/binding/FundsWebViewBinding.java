/*
 * Wraps a layout whose root is itself the only bound view, a WebView, so no child lookup is done
 * and both fields refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.ixvadex.lotojordan.R;

/**
 * View binding structure for the <i>res/layout/fragment_funds_web_view.xml</i>.
 */
public final class FundsWebViewBinding implements ViewBinding {
    private final WebView rootView;

    public final WebView webView;

    private FundsWebViewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    public static FundsWebViewBinding bind(View rootView) {
        // Casting null would succeed silently, so without this check a null root would give a
        // binding whose webView is null; here it fails with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the inflated root is not a WebView.
        WebView webView = (WebView) rootView;
        return new FundsWebViewBinding(webView, webView);
    }

    public static FundsWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_funds_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
