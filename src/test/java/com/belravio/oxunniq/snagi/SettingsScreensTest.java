/*
 * Robolectric tests for the settings tab and the screens it leads to. The tab tests build a
 * launcher with LauncherActivityTest.launch, open tab 4 and click rows through
 * LauncherActivityTest.click, which idles the looper so debounced listeners accept the next click.
 * Intents a click starts are read back from the activity shadow's queue. Where their content
 * matters, the target activity is built from that intent. The recommendation test relies on a
 * second launcher reading the choice stored by the first. The feedback and about tests build their
 * activities directly.
 */
package com.belravio.oxunniq.snagi;

import static com.belravio.oxunniq.snagi.LauncherActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import com.belravio.oxunniq.snagi.activity.AboutActivity;
import com.belravio.oxunniq.snagi.activity.FeedbackActivity;
import com.belravio.oxunniq.snagi.activity.LauncherActivity;
import com.belravio.oxunniq.snagi.activity.PrivacyActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and the screens it opens: privacy pages, feedback; and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * All screens checked here share the topbar id, so one helper reads the title of any of them.
     */
    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * Asserts that the switch icon is visible, then returns the resource id Robolectric recorded
     * when the drawable was created. The test can therefore compare resource ids rather than
     * pixels.
     */
    private static int icon(Fragment settings) {
        ImageView qib = settings.requireView().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, qib.getVisibility());
        return shadowOf(qib.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndPrivacyLoadsItsPages() {
        LauncherActivity launcher = LauncherActivityTest.launch();
        View page = LauncherActivityTest.tapTab(launcher, 4).requireView();

        click(page.findViewById(R.id.feedback));
        // getNextStartedActivity removes the oldest started intent from the queue, so each click
        // is checked against the intent that click produced.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        // rows, titles and pages are parallel arrays: index 0 is the privacy row and index 1 the
        // agreement row.
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        String[] titles = {"隐私政策", "用户协议"};
        String[] pages = {"privacy/privacy_policy.html", "privacy/user_agreement.html"};
        for (int i = 0; i < rows.length; i++) {
            click(page.findViewById(rows[i]));
            next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
            // The captured intent starts a new PrivacyActivity, so the extras the settings row put
            // in it decide the title and the page loaded.
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
            assertEquals(titles[i], title(privacy));
            WebView webView = privacy.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void recommendationSwitchFlipsAndIsKept() {
        // Starts from the recommendation being on. The first click turns it off, shows a toast and
        // swaps in the closed icon.
        Fragment settings = LauncherActivityTest.tapTab(LauncherActivityTest.launch(), 4);
        assertEquals(R.mipmap.icon_set_notice_open, icon(settings));
        click(settings.requireView().findViewById(R.id.qib_user_notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(settings));

        // A new settings page reads the stored choice; tapping again turns it back on.
        Fragment again = LauncherActivityTest.tapTab(LauncherActivityTest.launch(), 4);
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        click(again.requireView().findViewById(R.id.qib_user_notice));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));
    }

    @Test
    public void feedbackNeedsBothFieldsThenCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("建议反馈", title(feedback));
        EditText phone = feedback.findViewById(R.id.etphonenum);
        EditText content = feedback.findViewById(R.id.etContent);
        View submit = feedback.findViewById(R.id.btnSubmit);
        // Each case leaves one field empty: first the phone, then the content.
        String[][] incomplete = {{"", "建议"}, {"13800000000", ""}};
        for (String[] form : incomplete) {
            phone.setText(form[0]);
            content.setText(form[1]);
            click(submit);
            // An incomplete form shows a dialog and keeps the activity open.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(feedback.isFinishing());
            // The tip closes itself after a second, so the next case must show its own.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The phone field still holds its value from the second case, so refilling only the
        // content completes the form.
        content.setText("建议");
        click(submit);
        // A successful submit clears the content field and finishes the activity.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndItsButtonCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The check comes right after the click with no looper idle, so the button must finish the
        // activity synchronously.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
