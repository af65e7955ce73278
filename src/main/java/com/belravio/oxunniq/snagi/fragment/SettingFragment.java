/*
 * Settings tab: banner, title, links to feedback and two privacy pages, and an icon that toggles
 * the personalized-recommendation flag kept in AdPreference. initViews draws the icon from the
 * stored flag and shows it only for three channel strings, hiding it otherwise. Tapping the icon
 * flips the stored flag, swaps the image to match and shows a short toast.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belravio.oxunniq.snagi.activity.FeedbackActivity;
import com.belravio.oxunniq.snagi.activity.PrivacyActivity;
import com.belravio.oxunniq.snagi.ad.AdFragment;
import com.belravio.oxunniq.snagi.ad.AdPreference;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment  {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        loadBanner(fl);
        topBar.setTitle("我的");
        qib_user_notice.setImageResource(AdPreference.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The channel comes from a string resource, so the check follows the build. GONE takes the
        // icon out of the layout for every other channel.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick(value = {R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice, R.id.feedback})
    public void viewClick(View v) {
        switch (v.getId()) {
            //意见反馈
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // The number picks the page: 0 for layoutPrivacy and 1 for policy.
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_user_notice:
                // Reads the stored flag rather than the image. The image and the flag are updated
                // together in both branches, so the icon keeps matching the preference.
                if (AdPreference.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPreference.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPreference.setPersonalizedEnabled(true);

                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
