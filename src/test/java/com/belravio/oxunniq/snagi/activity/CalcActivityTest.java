/*
 * Drives the basic calculator screen through Robolectric by clicking its key views and reading
 * back the expression field. press() maps each character to a key view id by its position in KEYS,
 * clicks the keys in order, drains the main looper and returns the shown text. The activity keeps
 * its expression between press() calls within a test, so each assertion starts from whatever the
 * previous call left. The tests cover typing, folding a pending operation, the dot, percent and
 * delete rules, negative results, the tip dialog and the back arrow's tint.
 */
package com.belravio.oxunniq.snagi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import java.time.Duration;

import com.finch.is.formula.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The basic calculator, driven through its key views (android:onClick="calcBtnClick"). */
@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {
    /** Key characters, in the order of KEY_IDS: C is del, < is iv_reverse (backspace). */
    private static final String KEYS = "0123456789.%+-×÷=C<";
    /**
     * Must keep the length and order of KEYS, since press() indexes it with KEYS.indexOf; a
     * character missing from KEYS gives -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final int[] KEY_IDS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5,
            R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_point, R.id.tv_percent, R.id.tv_plus,
            R.id.tv_minus, R.id.tv_multiplication, R.id.tv_division, R.id.tv_equal, R.id.tv_del, R.id.iv_reverse};

    /**
     * Rebuilt before every test, so no expression carries over from one test to the next.
     */
    private CalcActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalcActivity.class).setup().get();
    }

    /** Clicks the key of each character, then returns the expression shown. */
    private String press(String keys) {
        for (char key : keys.toCharArray()) {
            activity.findViewById(KEY_IDS[KEYS.indexOf(key)]).performClick();
        }
        // Clicks may post work to the main looper; running it before the read makes the returned
        // text reflect every update.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.tv_calc)).getText().toString();
    }

    @Test
    public void keysTypeAndEqualsFolds() {
        assertEquals("12+3", press("12+3"));
        assertEquals("15.0", press("="));
    }

    @Test
    public void operatorDotPercentAndDeleteRules() {
        // Worked example: 7×6 is pending when ÷ is pressed, so it folds to 42.0 and ÷ stays as the
        // next operator; the following 2= then gives 42.0÷2 = 21.0.
        assertEquals("a second operator folds first", "42.0÷", press("7×6÷"));
        assertEquals("21.0", press("2="));
        assertEquals("0.005", press("C0.5%"));
        assertEquals("a trailing operator is dropped", "3", press("C3+="));
        assertEquals("one dot per operand", "1.5+2.", press("C1.5.+2.."));
        assertEquals("0.", press("C."));
        assertEquals("operators do nothing on an empty field", "", press("C+-×÷%="));
        assertEquals("1", press("12<"));
        assertEquals("", press("<"));
        assertEquals("", press("12+3C"));
        assertNull(ShadowDialog.getLatestDialog());

        // A lone minus left by backspace is no number: = shows the tip and keeps the input.
        assertEquals("-+5", press("2-3=<<<+5="));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // So is it for %, which no longer closes the app.
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("-", press("C2-3=<<<%"));
        assertNotSame(tip, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each tip closes itself a second later, the older one too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tip.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void topBarBackArrowTakesTheSkinsDarkTint() {
        ImageView back = activity.findViewById(R.id.qmui_topbar_item_left_back);
        // Checks only that the tint is dark, with luminance below 0.5, rather than any exact
        // colour.
        assertTrue(Color.luminance(ImageViewCompat.getImageTintList(back).getDefaultColor()) < 0.5f);
    }

    @Test
    public void negativeResultIsANumber() {
        // Worked chain: 2-3= gives -1.0, whose leading minus is read as a sign, so +5= then gives
        // 4.0; later -1.0-1.5= gives -2.5, and a trailing - followed by = leaves it unchanged.
        assertEquals("-1.0", press("2-3="));
        assertEquals("4.0", press("+5="));
        assertEquals("-1.0-1.5", press("C2-3=-1.5"));
        assertEquals("-2.5", press("="));
        assertEquals("-2.5", press("-="));
        assertEquals("-5.0", press("×2="));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
