package com.belravio.oxunniq.snagi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belravio.oxunniq.snagi.view.PermissionHelper;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for activities: sets status bar style, transitions, layout and binding, then calls
 * initViews, and offers short tip and loading dialogs.
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    
    /**
     * Returning true picks the light status bar, false the dark one in onCreate; override to switch.
     */
    protected boolean isLightStatusBar() {
        return true;
    }
    
    /**
     * 在setContentView前回调此函数，可以做些事情..
     */
    protected void onBeforeSetContentView() {
    }
    
    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
    
    /**
     * Guarded because the delayed dismissal may run after the dialog was already closed.
     */
    private void dismissTipDialog(QMUITipDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    
    /**
     * Shows a tip with the ICON_TYPE_FAIL icon and closes it after 1000 ms; the view only supplies
     * the message queue for the delay.
     */
    protected void showSuccessTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        // The delayed call dismisses this tip, even when a newer one was shown within 1000 ms.
        QMUITipDialog shown = this.tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }
    
    /**
     * Each call creates a new dialog and overwrites the field, so an earlier loading dialog still
     * showing is no longer referenced.
     */
    protected void showLoading(String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        this.loadingDialog = null;
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        this.loadingDialog = builder.create();
        this.loadingDialog.show();
    }
    
    /**
     * Dismisses without clearing the field; onDestroy later cancels it again.
     */
    protected void dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }
    
    /**
     * Same as showSuccessTip with the ICON_TYPE_INFO icon.
     */
    protected void showErrorTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(content);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        QMUITipDialog shown = this.tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }
    
    /**
     * Same as showSuccessTip with the ICON_TYPE_SUCCESS icon.
     */
    protected void showWarningTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(content);
        this.tipDialog = builder.create();
        this.tipDialog.show();
        QMUITipDialog shown = this.tipDialog;
        view.postDelayed(() -> dismissTipDialog(shown), 1000);
    }
    
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 routes to turnSystemPermissionBack, matching BaseFragment.
        if (requestCode
                == 1025) {
            turnSystemPermissionBack();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to the callback of PermissionHelper.ensurePermission.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Runs before setContentView so subclasses can change the window first.
        onBeforeSetContentView();
        setContentView(getLayoutId());
        // Binding needs the content view set first, and initViews relies on bound views.
        ButterKnife.bind(this);
        initViews();
    }
    
    protected abstract int getLayoutId();
    
    protected abstract void initViews();
    
    
    @Override
    protected void onDestroy() {
        // Checked first so activities that never subscribed don't cause an unregister error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (this.tipDialog != null) {
            this.tipDialog.cancel();
            this.tipDialog = null;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
            this.loadingDialog = null;
        }
    }
}
