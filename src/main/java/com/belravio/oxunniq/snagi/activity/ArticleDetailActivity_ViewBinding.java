/*
 * Fills ArticleDetailActivity's topBar, webView and bannerView from the source view by id, and
 * Utils.findRequiredViewAsType checks each found view's type and names the field in its error.
 * unbind is empty, so the fields keep their views after unbinding.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravio.oxunniq.snagi.view.ProgressWebView;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView,
                "field 'webView'", ProgressWebView.class);
        // bannerView is bound as a plain ViewGroup, so any container in the layout with this id
        // fits.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
