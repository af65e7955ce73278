/*
 * Wires a SettingFragment to its inflated view. The constructor looks up the top bar, the frame
 * and the recommendation icon by id and stores them in the target's fields. It then attaches a
 * click listener to each of four rows, and each listener passes the clicked view to
 * target.viewClick. Utils.findRequiredView throws when an id is absent from the layout, so the
 * layout and these ids must stay in step. All lookups happen once, in the constructor.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views of fragment_setting_ui by id and sends clicks on the four rows to viewClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        View view;
        // One view serves as both field and click source. castView checks that it is an ImageView,
        // and the description string goes into the error message if the id is missing or the type
        // is wrong.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap yields one viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // This row and the next two are bound only for clicks, with no field on the target; the
        // local view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
