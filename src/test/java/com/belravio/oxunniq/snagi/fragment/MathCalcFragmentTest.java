/*
 * Exercises the math calculator fragment under Robolectric. Keys are tapped on its grid, the
 * calculation runs on another thread, and each step waits until ScienceCalcActivityTest.settled
 * reports that work done for MathCalcFragment. The fragment is added under the tag "calc" and read
 * back through fragment(), because recreating the activity replaces it; root is taken once in
 * setUp and keeps the first view. Finished calculations are saved with LitePal, and one test reads
 * them back from the database.
 */
package com.belravio.oxunniq.snagi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.activity.ScienceCalcActivityTest;
import com.belravio.oxunniq.snagi.adapter.MathCalcRecordAdapter;
import com.belravio.oxunniq.snagi.calc.CalculatorKeys;
import com.belravio.oxunniq.snagi.entity.MathCalcRecordModel;
import com.finch.is.formula.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The math calculator tab in a plain FragmentActivity: key grid, engine thread, records, side panel. */
@RunWith(RobolectricTestRunner.class)
public class MathCalcFragmentTest {
    /**
     * Kept so that a test can recreate the activity and then look up the fragment that replaced
     * the first one.
     */
    private ActivityController<FragmentActivity> controller;
    private View root;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MathCalcFragment(), "calc").commitNow();
        ScreenSupport.idle();
        root = fragment().requireView();
    }

    private MathCalcFragment fragment() {
        return (MathCalcFragment) controller.get().getSupportFragmentManager().findFragmentByTag("calc");
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the grid key of each label and waits for a calculation it starts. */
    private void press(String... keys) {
        for (String key : keys) {
            // A key's grid position is taken as its label's index in CalculatorKeys' key list, so
            // this relies on the grid showing the keys in that order.
            ScreenSupport.clickRow(root.findViewById(R.id.recyclerKeyboard), CalculatorKeys.instance.getKeys().indexOf(key), 0);
            ScreenSupport.waitFor(() -> ScienceCalcActivityTest.settled(MathCalcFragment.class));
        }
    }

    /**
     * The newest record is the last item of the adapter's data, so the list must hold at least one
     * record.
     */
    private static String lastRecord(RecyclerView records) {
        List<MathCalcRecordModel> data = ((MathCalcRecordAdapter) records.getAdapter()).getData();
        return data.get(data.size() - 1).getContent();
    }

    @Test
    public void equalsShowsResultAndSavesRecordThatOutlivesTheActivity() {
        press("1", "+", "2");
        assertEquals("1+2", text(R.id.etMathCalc));
        press("=");
        assertEquals("3", text(R.id.tvCalcResult));
        assertTrue(text(R.id.tvCalcState).startsWith("运算结束"));
        assertEquals("1+2=3", lastRecord(root.findViewById(R.id.recyclerCalcRecord)));

        // After recreate, a new fragment must still show 1+2=3 last. The same text must be the
        // newest database row with an id above 0, so the record comes from storage and not only
        // from memory.
        MathCalcFragment before = fragment();
        controller.recreate();
        ScreenSupport.idle();
        assertNotSame(before, fragment());
        assertEquals("1+2=3", lastRecord(fragment().requireView().findViewById(R.id.recyclerCalcRecord)));
        List<MathCalcRecordModel> saved = LitePal.findAll(MathCalcRecordModel.class);
        assertEquals("1+2=3", saved.get(saved.size() - 1).getContent());
        assertTrue(saved.get(saved.size() - 1).getId() > 0);
    }

    @Test
    public void longPressShowsTheWholeResultTooLongToShow() {
        // With no result yet, the long click is not handled and returns false. After fact(500) the
        // result view shows a placeholder instead of the value.
        assertFalse("no result yet", root.findViewById(R.id.tvCalcResult).performLongClick());
        ((TextView) root.findViewById(R.id.etMathCalc)).setText("fact(500)");
        press("=");
        assertEquals("数值太大，请长按此处显示结果", text(R.id.tvCalcResult));
        // The dialog's message must be the full value, which is the saved record with its
        // "fact(500)=" prefix removed.
        root.findViewById(R.id.tvCalcResult).performLongClick();
        ScreenSupport.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(lastRecord(root.findViewById(R.id.recyclerCalcRecord)), "fact(500)=" + message.getText());
    }

    @Test
    public void leavingStopsARunningCalculationWithoutACrash() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on the calculation thread would not fail the test by itself, so the default
        // handler collects exceptions instead. The old handler is restored in finally for later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ((TextView) root.findViewById(R.id.etMathCalc)).setText("sum(x,1,10^9)");
            ScreenSupport.clickRow(root.findViewById(R.id.recyclerKeyboard), CalculatorKeys.instance.getKeys().indexOf("="), 0);
            // The sleep gives sum(x,1,10^9) time to start, so the fragment is removed while the
            // calculation is still running.
            Thread.sleep(100);
            controller.get().getSupportFragmentManager().beginTransaction().remove(fragment()).commitNow();
            ScreenSupport.waitFor(() -> ScienceCalcActivityTest.settled(MathCalcFragment.class));
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void acClears() {
        // AC after a finished calculation must empty the input, the state line and the result.
        press("1", "+", "2", "=", "AC");
        assertEquals("", text(R.id.etMathCalc));
        assertEquals("", text(R.id.tvCalcState));
        assertEquals("", text(R.id.tvCalcResult));
    }

    @Test
    public void panelFunctionIsInsertedAsCallAndClosesPanel() {
        root.findViewById(R.id.btnOpenPanel).performClick();
        ScreenSupport.idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.vMask).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.clPanel).getVisibility());

        // The first ListView under the panel's pager is taken as the function list. Clicking
        // position 0 must insert the name of the first function-help entry followed by "()", and
        // must hide the mask again.
        ListView functions = ScreenSupport.findAll(root.findViewById(R.id.viewPager), ListView.class).get(0);
        functions.performItemClick(null, 0, 0);
        ScreenSupport.idle();
        assertEquals(CalculatorKeys.instance.getFunctionHelp().get(0)[0] + "()", text(R.id.etMathCalc));
        assertEquals(View.GONE, root.findViewById(R.id.vMask).getVisibility());
    }
}
