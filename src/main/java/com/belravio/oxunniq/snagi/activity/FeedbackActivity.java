/*
 * Shows a feedback form with a contact field and a content field, whose views are assigned by
 * FeedbackActivity_ViewBinding. Submitting requires both fields to be filled; then it shows a tip,
 * clears the content and closes the screen.
 */
package com.belravio.oxunniq.snagi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Serves as the handler of the top bar's back button, passed by method reference in initViews.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Either field being empty shows the error tip and keeps the screen open.
                if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                    showErrorTip(etContent, "请先填写意见或者联系方式");
                    return;
                }
                showWarningTip(etContent, "提交成功");
                // The content field is cleared before the activity finishes.
                etContent.setText("");
                finish();
                break;
            default:
                // Ids other than btnSubmit are ignored, and only btnSubmit is wired to this
                // method.
                return;
        }
    }
}
