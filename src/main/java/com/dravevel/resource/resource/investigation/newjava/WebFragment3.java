/*
 * Adds onVisible, which reloads the url from the arguments and does nothing before the view
 * exists.
 */
package com.dravevel.resource.resource.investigation.newjava;

/** A web page that the main screen can load again when it is shown. */
public class WebFragment3 extends WebFragment {

    public static WebFragment3 newInstance(String url) {
        return withUrl(new WebFragment3(), url);
    }

    public void onVisible() {
        if (webView != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }
}
