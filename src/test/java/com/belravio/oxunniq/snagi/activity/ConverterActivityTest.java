/*
 * Tests the unit converter screens by typing into their input field, picking units from list
 * popups and reading the rows their result list binds. type() sets the field text and idles the
 * main looper. choose() clicks a unit label, finds the ListView inside the newest popup window and
 * clicks one item. rows() binds every adapter position into a new view holder and reads its number
 * and name. The screens recompute as text or units change, so the order of calls matters: a unit
 * picked after typing redraws the list, and later typing uses the units already chosen.
 */
package com.belravio.oxunniq.snagi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.adapter.MeasuringAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The converter screens, driven through their input field and unit popups. */
@RunWith(RobolectricTestRunner.class)
public class ConverterActivityTest {

    /**
     * Runs every task queued on the main looper, so that listeners and the updates they post have
     * finished before the test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the text fires the field's text watchers; idling afterwards lets any work they post
     * complete.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId)).setText(text);
        idle();
    }

    /** Taps the label, then the entry at position in the list popup it opens. */
    private static void choose(Activity activity, int labelId, int position) {
        activity.findViewById(labelId).performClick();
        idle();
        // The newest popup window the application showed; the assertion fails the test if the
        // click opened none or it has already closed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup shown", window != null && window.isShowing());
        // A null view with the position passed as both position and id runs the list's item click
        // listener, as a tap on that row would.
        findList(window.getContentView()).performItemClick(null, position, position);
        idle();
    }

    /**
     * Depth-first search: returns the view itself when it is a ListView, otherwise the first
     * ListView found among its children in index order, or null when the tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The result rows as "value label", bound by the screen's MeasuringAdapter. */
    private static List<String> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        MeasuringAdapter adapter = (MeasuringAdapter) rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound here, not taken from the RecyclerView's children, so
            // every adapter item is read even if the list was never laid out or scrolled to it.
            BaseViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(((TextView) holder.getView(R.id.tv_num)).getText() + " "
                    + ((TextView) holder.getView(R.id.tv_name)).getText());
        }
        return rows;
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    @Test
    public void speedListsTheTypedValueInEveryUnit() {
        SpeedActivity activity = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        type(activity, R.id.edinput, "10");
        List<String> rows = rows(activity);
        // The speed screen lists 6 units; with 10 typed, the row with 36 follows from 10 × 3.6.
        assertEquals(6, rows.size());
        assertTrue(rows.toString(), rows.contains("10 米/秒"));
        assertTrue(rows.toString(), rows.contains("36 千米/时"));
    }

    @Test
    public void incompleteNumberIsSkippedAndEmptiedInputShowsZero() {
        Activity speed = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        Activity density = Robolectric.buildActivity(DensityActivity.class).setup().get();
        // Each entry holds the screen, its input id (the density screen's field has its own id),
        // the row expected while an incomplete number is typed, and the row expected once the
        // field is emptied.
        for (Object[] screen : new Object[][]{{speed, R.id.edinput, "36 千米/时", "0 千米/时"},
                {density, R.id.edInput, "10 千克/立方厘米（kg/cm³）", "0 千克/立方厘米（kg/cm³）"}}) {
            Activity activity = (Activity) screen[0];
            int input = (Integer) screen[1];
            type(activity, input, "10");
            // None of ".", "-" and "-." parses as a number, so the list must keep the rows
            // computed from the last complete value, 10.
            for (String incomplete : new String[]{".", "-", "-."}) {
                type(activity, input, incomplete);
                assertTrue(incomplete, rows(activity).contains(screen[2]));
            }
            // An emptied field counts as zero, so the same unit's row then shows 0.
            type(activity, input, "");
            assertTrue(rows(activity).toString(), rows(activity).contains(screen[3]));
        }
    }

    @Test
    public void powerListsOnlyTheChosenTargetUnit() {
        PowerActivity activity = Robolectric.buildActivity(PowerActivity.class).setup().get();
        // Picks the source unit at position 1 and the target at position 3; once a target is
        // chosen, only that unit's row is listed.
        choose(activity, R.id.tv_dqdw, 1);
        choose(activity, R.id.tv_mb, 3);
        type(activity, R.id.edinput, "1");
        assertEquals("千瓦(kW)", ((TextView) activity.findViewById(R.id.tv_dqdw)).getText().toString());
        // 1 of the chosen source unit is 1.34102209 of the target, shown to eight decimal places.
        assertEquals(Arrays.asList("1.34102209 英制马力(hp)"), rows(activity));
    }

    @Test
    public void targetUnitChosenOnAnEmptyFieldRedrawsTheList() {
        Activity speed = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        Activity power = Robolectric.buildActivity(PowerActivity.class).setup().get();
        Activity density = Robolectric.buildActivity(DensityActivity.class).setup().get();
        for (Object[] screen : new Object[][]{{speed, R.id.edinput, R.id.tv_mb}, {power, R.id.edinput, R.id.tv_mb},
                {density, R.id.edInput, R.id.tvMb}}) {
            Activity activity = (Activity) screen[0];
            // Typing and then clearing leaves the field empty before the target is picked; the
            // list must still redraw down to one row.
            type(activity, (Integer) screen[1], "1");
            type(activity, (Integer) screen[1], "");
            choose(activity, (Integer) screen[2], 1);
            // getChildCount counts laid-out child views rather than adapter items, so this checks
            // that the list was actually redrawn.
            assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv)).getChildCount());
        }
    }

    @Test
    public void powerSeventhUnitConvertsBothWays() {
        PowerActivity activity = Robolectric.buildActivity(PowerActivity.class).setup().get();
        // Position 6 is the seventh source unit; the list then holds 7 rows, one per unit,
        // including the source itself.
        choose(activity, R.id.tv_dqdw, 6);
        type(activity, R.id.edinput, "1");
        List<String> rows = rows(activity);
        assertEquals(7, rows.size());
        assertTrue(rows.toString(), rows.contains("1055.05585262 瓦(W)"));
        assertTrue(rows.toString(), rows.contains("1 英热单位/秒(Btu/s)"));
        // Changing the source to position 5 recomputes the value 1 already typed, without retyping
        // it.
        choose(activity, R.id.tv_dqdw, 5);
        assertTrue(rows(activity).toString(), rows(activity).contains("4186.8 瓦(W)"));

        // The opposite direction: source back to position 0 and target at position 7, where typing
        // the factor 1055.05585262 must give exactly 1.
        choose(activity, R.id.tv_dqdw, 0);
        choose(activity, R.id.tv_mb, 7);
        type(activity, R.id.edinput, "1055.05585262");
        assertEquals(Arrays.asList("1 英热单位/秒(Btu/s)"), rows(activity));
    }

    @Test
    public void densityConvertsFromTheChosenSourceUnit() {
        DensityActivity activity = Robolectric.buildActivity(DensityActivity.class).setup().get();
        choose(activity, R.id.tvDqdw, 1);
        type(activity, R.id.edInput, "1");
        List<String> rows = rows(activity);
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.contains("1000 千克/立方米（kg/m³）"));
    }

    @Test
    public void pressureConvertsAtmospheresToPascals() {
        PressureActivity activity = Robolectric.buildActivity(PressureActivity.class).setup().get();
        assertEquals("压力换算", title(activity));
        assertEquals("帕(Pa)", ((TextView) activity.findViewById(R.id.tv_dqdw)).getText().toString());
        // Position 4 of the pressure popup; 1 of that unit must list as 101325 Pa among 7 rows.
        choose(activity, R.id.tv_dqdw, 4);
        type(activity, R.id.edinput, "1");
        List<String> rows = rows(activity);
        assertEquals(7, rows.size());
        assertTrue(rows.toString(), rows.contains("101325 帕(Pa)"));
    }

    @Test
    public void forceConvertsKilogramForceToNewtons() {
        LActivity activity = Robolectric.buildActivity(LActivity.class).setup().get();
        assertEquals("力换算", title(activity));
        choose(activity, R.id.tv_dqdw, 2);
        type(activity, R.id.edinput, "1");
        List<String> rows = rows(activity);
        assertEquals(5, rows.size());
        assertTrue(rows.toString(), rows.contains("9.80665 牛(N)"));
    }
}
