/*
 * Robolectric tests for the bottom-tab launcher, with helpers that other test classes reuse.
 * launch builds LauncherActivity and drains the main looper. click and tapTab drive the tab bar,
 * shownPage finds the single visible BaseFragment, and title reads a page's top-bar title. The
 * test walks the five tabs in order, checks the class and title of each page, and then returns to
 * the first tab.
 */
package com.belravio.oxunniq.snagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belravio.oxunniq.snagi.activity.LauncherActivity;
import com.belravio.oxunniq.snagi.base.BaseFragment;
import com.belravio.oxunniq.snagi.fragment.Main1Fragment;
import com.belravio.oxunniq.snagi.fragment.Main2Fragment;
import com.belravio.oxunniq.snagi.fragment.Main3Fragment;
import com.belravio.oxunniq.snagi.fragment.MathCalcFragment;
import com.belravio.oxunniq.snagi.fragment.SettingFragment;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    static LauncherActivity launch() {
        // setup drives the activity through create, start and resume. idle then runs what those
        // steps posted to the main looper, such as fragment transactions, so pages exist before
        // anything inspects them.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /** Clicks the view, then runs what the click posted (the debounce re-enable too). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab at index and returns the one page then shown. */
    static Fragment tapTab(LauncherActivity launcher, int index) {
        // The tab at index is the index-th child of the tab bar view, so reordering those children
        // changes which page a test reaches.
        click(((ViewGroup) launcher.findViewById(R.id.tabBar)).getChildAt(index));
        return shownPage(launcher);
    }

    static Fragment shownPage(LauncherActivity launcher) {
        Fragment shown = null;
        for (Fragment page : launcher.getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances count, and hidden pages stay added to the manager. The
            // visibility check therefore has to use isHidden, not membership in the list.
            if (page instanceof BaseFragment && !page.isHidden()) {
                assertNull("only one page shows", shown);
                shown = page;
            }
        }
        return shown;
    }

    static String title(Fragment page) {
        QMUITopBarLayout topBar = page.requireView().findViewById(R.id.topbar);
        // getTitle returns a CharSequence; toString lets assertEquals compare it with a String
        // literal.
        return topBar.getTopBar().getTitle().toString();
    }

    @Test
    public void eachTabShowsItsPageAndPagesKeepTheirState() {
        LauncherActivity launcher = launch();
        Fragment home = shownPage(launcher);
        assertEquals("首页", title(home));
        Class<?>[] pages = {Main1Fragment.class, Main2Fragment.class, MathCalcFragment.class,
                Main3Fragment.class, SettingFragment.class};
        // MathCalcFragment sets no title on its top bar: its page is told by its class.
        String[] titles = {"首页", "计算器", null, "解题思路", "我的"};
        for (int i = 0; i < pages.length; i++) {
            Fragment page = tapTab(launcher, i);
            // The expected class's simple name is the failure message, so a failure names the tab
            // that showed the wrong page.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page));
            if (titles[i] != null) {
                assertEquals(titles[i], title(page));
            }
        }
        // Back on the home tab: the page added first is shown again, not a new one.
        assertSame(home, tapTab(launcher, 0));
    }
}
