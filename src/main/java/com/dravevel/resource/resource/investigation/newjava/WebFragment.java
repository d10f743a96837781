/*
 * Shows one url per fragment in a WebView. The url travels in the arguments bundle, so it is still
 * there when the fragment is recreated. withUrl is shared with the subclasses, so each factory
 * returns its own type.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.dravevel.resource.resource.investigation.R;

/** A page of the main screen: its url in a WebView. */
public class WebFragment extends Fragment {
    WebView webView;

    public static WebFragment newInstance(String url) {
        return withUrl(new WebFragment(), url);
    }

    /**
     * Generic, so that WebFragment3 and WebFragment4 get back their own type without a cast.
     */
    static <T extends WebFragment> T withUrl(T fragment, String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    /** Steps back in the page and gives false, or gives true when there is nothing to go back to. */
    public boolean myFragmentGoBack() {
        // Before onCreateView the view is null, and the answer is true.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }
}
