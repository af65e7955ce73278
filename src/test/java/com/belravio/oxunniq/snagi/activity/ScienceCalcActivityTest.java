/*
 * Drives the science calculator through its icon grid. press() looks up each icon's position in
 * the grid adapter's data, clicks that row, and waits until the screen's calculation threads have
 * ended and the main looper is idle. The tests then compare the input EditText and the text_out
 * preview with the expected expression and result. They cover the live preview, = moving the
 * result into the input, memory keys, a function key placing the cursor, and a key that swaps the
 * grid's icons.
 */
package com.belravio.oxunniq.snagi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.adapter.JsqIconAdapter;
import com.belravio.oxunniq.snagi.fragment.ScreenSupport;
import com.finch.is.formula.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The science calculator, driven through its icon grid; the engine runs on the screen's threads. */
@RunWith(RobolectricTestRunner.class)
public class ScienceCalcActivityTest {
    private ScienceCalcActivity activity;
    private RecyclerView grid;
    private EditText input;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ScienceCalcActivity.class).setup().get();
        grid = activity.findViewById(R.id.rv);
        input = activity.findViewById(R.id.editText);
    }

    /** True when no calculation thread of the screen runs and the results it posted are shown. */
    public static boolean settled(Class<?> screen) {
        // A thread counts as the screen's when its class is declared inside the screen class. Both
        // conditions must hold together, since a thread may end after posting a result the looper
        // has not yet run.
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getEnclosingClass() == screen)
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Taps the grid key of each icon and waits for the calculation it starts. */
    private void press(int... icons) {
        for (int icon : icons) {
            // The position is looked up on every press because the grid's icons can change, as the
            // last test shows.
            ScreenSupport.clickRow(grid, ((JsqIconAdapter) grid.getAdapter()).getData().indexOf(icon), 0);
            ScreenSupport.waitFor(() -> settled(ScienceCalcActivity.class));
        }
    }

    @Test
    public void keysPreviewAndEqualsMovesResultIntoInput() {
        // The three icons type 1+2, and the preview shows 3 before = is pressed.
        press(R.mipmap.jsq_21, R.mipmap.jsq_10, R.mipmap.jsq_20);
        assertEquals("1+2", input.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.text_out)).getText().toString());
        press(R.mipmap.jsq_36);
        assertEquals("3", input.getText().toString());
        press(R.mipmap.jsq_11, R.mipmap.jsq_21);
        assertEquals("the next keys follow the result", "3-1", input.getText().toString());
        press(R.mipmap.jsq_36, R.mipmap.jsq_06);
        assertEquals("DEL right after = removes the result's last digit", "", input.getText().toString());
    }

    @Test
    public void memoryPlusAddsTheInputAndMemoryRecallTypesIt() {
        press(R.mipmap.jsq_14, R.mipmap.jsq_02, R.mipmap.jsq_05, R.mipmap.jsq_04);
        assertEquals("5", input.getText().toString());
        press(R.mipmap.jsq_02, R.mipmap.jsq_05, R.mipmap.jsq_04);
        assertEquals("10", input.getText().toString());
    }

    @Test
    public void functionKeyLeavesCursorInsideAndSecondSwapsIcons() {
        press(R.mipmap.jsq_26);
        assertEquals("sin()", input.getText().toString());
        // Position 4 lies between "sin(" and ")", so the next key types the argument inside the
        // parentheses.
        assertEquals(4, input.getSelectionStart());

        press(R.mipmap.jsq_35);
        List<Integer> icons = ((JsqIconAdapter) grid.getAdapter()).getData();
        // After the swap, jsq_26 is no longer in the grid, so pressing it again would find no
        // position.
        assertTrue(icons.contains(R.mipmap.jsq_37) && !icons.contains(R.mipmap.jsq_26));
    }
}
