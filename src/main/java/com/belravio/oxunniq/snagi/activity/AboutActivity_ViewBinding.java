/*
 * Fills AboutActivity's topBar and version fields from the given source view by id, and
 * Utils.findRequiredViewAsType checks each view's type and names the field in its error. unbind is
 * empty, so the fields keep their views after unbinding.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version,
                "field 'version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
