/*
 * Entry screen that asks PermissionHelper to ensure permissions, then opens LauncherActivity and
 * closes itself; if permission is denied it just closes.
 */
package com.belravio.oxunniq.snagi.activity;

import android.content.Intent;

import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.belravio.oxunniq.snagi.view.PermissionHelper;
import com.finch.is.formula.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean ok = PermissionHelper.ensurePermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                StartActivity.this.startActivity(new Intent(context, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onDenied() {
                StartActivity.this.finish();
            }
        });
        // A false return opens the launcher at once, without waiting for the callback.
        if (!ok) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
