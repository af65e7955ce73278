package com.belravio.oxunniq.snagi.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1), each an HTML page in the
 * assets, with a title and a back button.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        // Any type other than 1, including a missing extra, shows the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privacy/"
                + (agreement ? "user_agreement.html" : "privacy_policy.html"));
    }
}
