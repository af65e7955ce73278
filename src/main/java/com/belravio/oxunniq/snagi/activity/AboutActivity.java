/*
 * Sets up the static about screen: it supplies the about layout, and initViews titles the top bar,
 * adds a left back button that closes the activity and fills in the version label.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    /**
     * Click handler for the top bar's left image button; finishing removes this screen.
     */
    private void onBackClick(View view){
        AboutActivity.this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(AboutActivity.this::onBackClick);

        version.setText("V1.1");
    }

}
