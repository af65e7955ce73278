/*
 * Base for fragments: builds the view from getLayoutResId, binds ButterKnife to it and calls
 * initViews, then runs initData on the first view creation only. On destroy it unregisters from
 * EventBus if registered and cancels any held tip or loading dialogs. Results with request code
 * 1025 are passed to turnSystemPermissionBack.
 */
package com.belravio.oxunniq.snagi.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    protected FragmentActivity activity;
    protected Context context;
    private boolean firstShow = true;
    
    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // against a container.
        final View view = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }
    
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // firstShow lives as long as the fragment instance, so a rebuilt view calls initViews
        // again but never initData again.
        if (firstShow) {
            initData();
            firstShow = false;
        }
    }
    
    protected void initViews() {
    
    }
    
    
    protected abstract int getLayoutResId();
    
    protected void initData() {
    
    }
    
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 triggers the hook; any other result goes to super alone.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }
    
    @Override
    public void onDestroy() {
        // Checked first so subclasses that never registered with EventBus are skipped.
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
