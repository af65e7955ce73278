/*
 * Drives the three main tabs under Robolectric, each shown in a plain FragmentActivity through
 * ScreenSupport.host, and asserts on what they list and which screen a tap starts. Started screens
 * are read with getNextStartedActivity, which removes and returns the oldest intent not yet read.
 * Each tap's check must therefore come before the next tap is checked. Formula lists fill from a
 * background read of JSON assets, so those checks poll with waitFor rather than idling once.
 */
package com.belravio.oxunniq.snagi.fragment;

import static com.belravio.oxunniq.snagi.fragment.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belravio.oxunniq.snagi.activity.CalcActivity;
import com.belravio.oxunniq.snagi.activity.DensityActivity;
import com.belravio.oxunniq.snagi.activity.LActivity;
import com.belravio.oxunniq.snagi.activity.PowerActivity;
import com.belravio.oxunniq.snagi.activity.PressureActivity;
import com.belravio.oxunniq.snagi.activity.ScienceCalcActivity;
import com.belravio.oxunniq.snagi.activity.SpeedActivity;
import com.belravio.oxunniq.snagi.adapter.Main1Adapter;
import com.belravio.oxunniq.snagi.adapter.Main1Item2Adapter;
import com.belravio.oxunniq.snagi.calc.AssetReader;
import com.belravio.oxunniq.snagi.calc.LessonRepository;
import com.belravio.oxunniq.snagi.entity.DataModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home, calculator and problem-solving tabs, each hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The home pager has one page per subject, picked by its type argument through list(). Page 0
     * shows five maths topics and the entries of algebra.json; page 1 shows five physics topics
     * and the entries of classicphysic.json.
     */
    @Test
    public void homeListsTopicsAndFormulasSwitchesSubjectAndOpensArticles() throws Exception {
        Main1Fragment home = new Main1Fragment();
        FragmentActivity activity = host(home);
        View root = home.requireView();
        ViewPager pager = root.findViewById(R.id.pager);

        RecyclerView mathTopics = list(home, 0, R.id.list1);
        RecyclerView mathFormulas = list(home, 0, R.id.list2);
        Main1Adapter topics = (Main1Adapter) mathTopics.getAdapter();
        assertEquals(5, topics.getItemCount());
        assertEquals("基本函数", topics.getItem(0).title);
        JSONArray algebra = assertFormulas(mathFormulas, "formula/algebra.json");

        // Tapping tv2 must move the pager to page 1 and make iv2 visible and iv1 invisible.
        // Tapping iv1 then brings the pager back to page 0.
        root.findViewById(R.id.tv2).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv2).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv1).getVisibility());
        Main1Adapter physics = (Main1Adapter) list(home, 1, R.id.list1).getAdapter();
        assertEquals(5, physics.getItemCount());
        assertEquals("经典力学", physics.getItem(0).title);
        assertFormulas(list(home, 1, R.id.list2), "formula/classicphysic.json");

        root.findViewById(R.id.iv1).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());

        // A topic row opens its article with type 0 and a formula row with type 1.
        // assertOpenedArticle compares only title and content, so the expected formula model is
        // rebuilt from the JSON entry's name and des.
        clickRow(mathTopics, 1, 0);
        assertOpenedArticle(activity, topics.getItem(1), 0);
        clickRow(mathFormulas, 0, 0);
        JSONObject first = algebra.getJSONObject(0);
        assertOpenedArticle(activity, new DataModel(first.getString("name"), first.getString("des"), 0), 1);
    }

    @Test
    public void formulasReadAfterTheHomePageIsLeftStillArrive() {
        Main1SubFragment page = Main1SubFragment.newInstance(0);
        RecyclerView formulas;
        // The background read waits on the asset manager until the page is gone.
        synchronized (RuntimeEnvironment.getApplication().getAssets()) {
            FragmentActivity activity = host(page);
            formulas = page.requireView().findViewById(R.id.list2);
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
        // formulas was looked up before the page was removed. Its adapter must still fill once the
        // asset manager's monitor is released, with no page attached.
        waitFor(() -> formulas.getAdapter().getItemCount() > 0);
    }

    /**
     * Section 1 of five holds four images. Tapping the img view of image 1 must open the
     * fill-blank item at the same index, with type 0.
     */
    @Test
    public void problemSolvingImageOpensItsArticle() {
        Main3Fragment tab = new Main3Fragment();
        FragmentActivity activity = host(tab);
        RecyclerView sections = tab.requireView().findViewById(R.id.list);
        assertEquals(5, sections.getAdapter().getItemCount());

        View row = sections.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("填空题解题与思路", ((TextView) row.findViewById(R.id.title)).getText().toString());
        RecyclerView images = row.findViewById(R.id.list);
        assertEquals(4, images.getAdapter().getItemCount());
        clickRow(images, 1, R.id.img);
        assertOpenedArticle(activity, LessonRepository.getFillBlankItems().get(1), 0);
    }

    @Test
    public void calculatorMenusOpenTheActivitiesTheyName() {
        Main2Fragment tab = new Main2Fragment();
        FragmentActivity activity = host(tab);
        View root = tab.requireView();

        root.findViewById(R.id.menu1).performClick();
        idle();
        assertStarted(activity, CalcActivity.class);
        root.findViewById(R.id.menu3).performClick();
        idle();
        assertStarted(activity, ScienceCalcActivity.class);

        // Choosing an item must close the menu (checked last), so menu2 is tapped again on each
        // pass. Item i must start conversions[i], in that order.
        Class<?>[] conversions = {PressureActivity.class, SpeedActivity.class, PowerActivity.class,
                LActivity.class, DensityActivity.class};
        for (int i = 0; i < conversions.length; i++) {
            root.findViewById(R.id.menu2).performClick();
            idle();
            Dialog menu = ShadowDialog.getLatestDialog();
            List<QMUIDialogMenuItemView> items =
                    findAll(menu.getWindow().getDecorView(), QMUIDialogMenuItemView.class);
            assertEquals(5, items.size());
            items.get(i).performClick();
            idle();
            assertStarted(activity, conversions[i]);
            assertFalse(menu.isShowing());
        }
    }

    /**
     * Row 2 of list1 and row 1 of list2 must open the entries at the same index of the calculator
     * articles and of the scientific calculator guides, both with type 0.
     */
    @Test
    public void calculatorArticleListsOpenTheirArticles() {
        Main2Fragment tab = new Main2Fragment();
        FragmentActivity activity = host(tab);
        clickRow(tab.requireView().findViewById(R.id.list1), 2, 0);
        assertOpenedArticle(activity, LessonRepository.getCalculatorArticles().get(2), 0);
        clickRow(tab.requireView().findViewById(R.id.list2), 1, 0);
        assertOpenedArticle(activity, LessonRepository.getScientificCalculatorGuides().get(1), 0);
    }

    /**
     * Takes the oldest unread started intent and compares its target class name. If nothing was
     * started, the call chain throws a NullPointerException instead of failing an assertion.
     */
    private static void assertStarted(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the page's formula list and checks it holds the JSON's entries in order. */
    private static JSONArray assertFormulas(RecyclerView list, String asset) throws Exception {
        // Polling comes first because the adapter is empty while the asset is still being read;
        // comparing at once would see no items. The JSON is returned so that the caller can build
        // the expected article.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        JSONArray json = new JSONArray(AssetReader.read(asset));
        Main1Item2Adapter adapter = (Main1Item2Adapter) list.getAdapter();
        assertEquals(json.length(), adapter.getItemCount());
        for (int i = 0; i < json.length(); i++) {
            assertEquals(json.getJSONObject(i).getString("name"), adapter.getItem(i).title);
        }
        return json;
    }

    /** The list with the given id on the home page of the given type (0 maths, 1 physics). */
    private static RecyclerView list(Main1Fragment home, int type, int id) {
        // Pages are matched by their "type" argument, not by their place in the child fragment
        // list. If no page has the type, the test fails with an AssertionError.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getInt("type") == type) {
                return page.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no page of type " + type);
    }
}
