package com.belravio.oxunniq.snagi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The article screen's WebView, inflated from web_ui.
 */
public class ProgressWebView extends WebView {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
