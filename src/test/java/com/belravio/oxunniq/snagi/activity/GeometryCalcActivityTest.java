/*
 * Tests the geometry calculator screens. Each is opened with an Intent carrying a
 * GeometryCalcTypeModel under "Model", and the tests fill its EditText fields and press calculate.
 * calculate() does not launch the result screen: it takes the Intent the screen tried to start and
 * flattens the "title" and "Result" extras into strings. It returns null when nothing was started,
 * so a test can then check for a tip dialog with tipShows(). Unit popups are found among the views
 * the window manager holds, and the recursive find() serves both that search and the tip's text
 * check. The result screen is tested separately, started directly with a prepared list of rows.
 */
package com.belravio.oxunniq.snagi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.entity.GeometryCalcResultModel;
import com.belravio.oxunniq.snagi.entity.GeometryCalcTypeModel;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The geometry calculators, started as the host starts them: an Intent with a "Model" extra. */
@RunWith(RobolectricTestRunner.class)
public class GeometryCalcActivityTest {

    @Test
    public void triangleFromThreeSides() {
        // 3-4-5 right triangle: area 3·4/2 = 6, perimeter 12, inner radius (3+4−5)/2 = 1, outer
        // radius 5/2 = 2.5.
        Activity a = open(TriangleActivity.class, "三角形");
        type(a, R.id.et_input_value1, "3");
        type(a, R.id.et_input_value2, "4");
        type(a, R.id.et_input_value3, "5");
        assertEquals(Arrays.asList("三角形", "面积=6平方米", "周长=12米", "内圆半径r=1米", "外圆半径R=2.5米"),
                calculate(a));
    }

    @Test
    public void circleFromDiameter() {
        Activity a = open(CircularActivity.class, "圆");
        type(a, R.id.et_input_value1, "2");
        // Diameter 2 gives radius 1, so the area is π and the circumference 2π, both rounded to
        // four decimals.
        assertEquals(Arrays.asList("圆", "直径=2米", "面积=3.1416平方米", "周长=6.2832米"), calculate(a));
    }

    @Test
    public void regularPolygonFromSideCountAndSide() {
        Activity a = open(RegularPolygonActivity.class, "正多边形");
        type(a, R.id.et_input_value1, "6");
        type(a, R.id.et_input_value2, "1");
        // Six sides of length 1: area 3√3/2 ≈ 2.5981, perimeter 6, central angle 360/6 = 60°,
        // interior angle 180 − 60 = 120°.
        assertEquals(Arrays.asList("多边形", "面积=2.5981平方米", "周长=6米", "中心角θ=60°", "内角α=120°"),
                calculate(a));
    }

    @Test
    public void quadrilateralFromDiagonalsAndAngle() {
        Activity a = open(ArbitraryQuadrilateralActivity.class, "四边形");
        // The second calculation type hides the first input group and shows the second, whose
        // fields 4 to 6 take the diagonals and the angle between them.
        a.findViewById(R.id.rb_calc_type2).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_type_input1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_type_input2).getVisibility());
        type(a, R.id.et_input_value4, "4");
        type(a, R.id.et_input_value5, "5");
        type(a, R.id.et_input_value6, "90");
        // Diagonals 4 and 5 at 90° give 4·5·sin 90°/2 = 10.
        assertEquals(Arrays.asList("四边形", "面积=10平方米"), calculate(a));
    }

    @Test
    public void missingInputAndFailedCalculationShowTips() {
        Activity a = open(TriangleActivity.class, "三角形");
        type(a, R.id.et_input_value1, "3");
        // A single value is too few, so no result screen starts and a tip asks for more input.
        assertNull(calculate(a));
        assertTrue(tipShows("请输入任意三个数值进行计算，必须有一条边的数值"));
        type(a, R.id.et_input_value2, "1");
        // Sides 3, 1 and 5 break the triangle inequality (3 + 1 < 5), so the calculation fails
        // with the failure tip instead of a result.
        type(a, R.id.et_input_value3, "5");
        assertNull(calculate(a));
        assertTrue(tipShows("计算失败"));
    }

    @Test
    public void aLoneDecimalPointShowsTheFailedTip() {
        for (Class<? extends Activity> screen : Arrays.asList(CircularActivity.class, TriangleActivity.class,
                RegularPolygonActivity.class, ArbitraryQuadrilateralActivity.class)) {
            Activity a = open(screen, "");
            // A lone "." in the second field must not start a result screen on any of the four
            // screens; open() is given an empty title here.
            type(a, R.id.et_input_value2, ".");
            assertNull(calculate(a));
            assertTrue(screen.getSimpleName(), tipShows("计算失败"));
        }
    }

    @Test
    public void unitPopupConvertsTheValue() {
        Activity a = open(CircularActivity.class, "圆");
        // Picks the item at position 3 of the first unit popup; 10 in that unit is then reported
        // as 0.1 in the result's unit.
        chooseUnit(a, R.id.qtv_input_unit1, 3);
        assertEquals("厘米", ((TextView) a.findViewById(R.id.qtv_input_unit1)).getText().toString());
        type(a, R.id.et_input_value1, "10");
        assertEquals("直径=0.1米", calculate(a).get(1));
    }

    @Test
    public void degreeMinuteSecondUnitShowsThreeRows() {
        Activity a = open(TriangleActivity.class, "三角形");
        // Position 2 of the angle's unit popup replaces the single field 4 with three separate
        // input rows.
        chooseUnit(a, R.id.qtv_input_unit4, 2);
        assertEquals("°'\"", ((TextView) a.findViewById(R.id.qtv_input_unit4)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.et_input_value4).getVisibility());
        for (int id : new int[]{R.id.ll_input4_1, R.id.ll_input4_2, R.id.ll_input4_3}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        // b=3, c=4 with A = 90°0'0" between them is the 3-4-5 triangle.
        type(a, R.id.et_input_value2, "3");
        type(a, R.id.et_input_value3, "4");
        type(a, R.id.et_input_value4_1, "90");
        assertEquals("面积=6平方米", calculate(a).get(1));
        // The right top bar button clears the inputs; the assertion checks that it reaches the
        // angle's extra rows too.
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("clear empties the angle's rows too", "",
                ((EditText) a.findViewById(R.id.et_input_value4_1)).getText().toString());
    }

    @Test
    public void topBarTitleClearAndBack() {
        Activity a = open(RegularPolygonActivity.class, "正多边形");
        QMUITopBarLayout topBar = a.findViewById(R.id.topbar);
        assertEquals("正多边形", topBar.getTopBar().getTitle().toString());
        type(a, R.id.et_input_value1, "6");
        type(a, R.id.et_input_value4, "2");
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.et_input_value1)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.et_input_value4)).getText().toString());
        a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(a.isFinishing());
        // Without the "Model" extra the screen closes at once.
        assertTrue(Robolectric.buildActivity(CircularActivity.class).setup().get().isFinishing());
    }

    @Test
    public void resultScreenListsRowsAndHidesLastDivider() {
        // Passed under "Result" with a "title" extra, the same shape calculate() reads from a
        // started Intent.
        ArrayList<GeometryCalcResultModel> rows = new ArrayList<>(Arrays.asList(
                new GeometryCalcResultModel("直径=", "2米"), new GeometryCalcResultModel("面积=", "3.1416平方米"),
                new GeometryCalcResultModel("周长=", "6.2832米")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalcResultActivity.class)
                .putParcelableArrayListExtra("Result", rows).putExtra("title", "圆");
        Activity a = Robolectric.buildActivity(CalcResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QMUITopBarLayout topBar = a.findViewById(R.id.topBar);
        // The shown title is the passed title followed by 计算.
        assertEquals("圆计算", topBar.getTopBar().getTitle().toString());
        RecyclerView list = a.findViewById(R.id.recycler_geometry_calc_result);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // findViewHolderForAdapterPosition returns null for rows not laid out; with three
            // short rows and the looper idled, all three are expected to be bound.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows.get(i).getValue(), ((TextView) row.findViewById(R.id.tv_item2)).getText().toString());
            // Each row except the last shows its divider; the last one's is INVISIBLE, which keeps
            // its space, rather than GONE.
            assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.v_item).getVisibility());
        }
    }

    /**
     * Wraps a GeometryCalcTypeModel with id 0 and the given title in the "Model" extra; setup()
     * runs the lifecycle through resume.
     */
    private static Activity open(Class<? extends Activity> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Model", new GeometryCalcTypeModel(0, title));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * No looper idle here: calculate() idles after its click, so the text only needs to be in
     * place by then.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks calculate; the started result screen's title and rows, or null if none started. */
    private static List<String> calculate(Activity a) {
        a.findViewById(R.id.qib_calc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the recorded start consumes it, so each call sees only the Intent started by
        // this click, and null means the screen started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(CalcResultActivity.class.getName(), next.getComponent().getClassName());
        List<String> rows = new ArrayList<>();
        rows.add(next.getStringExtra("title"));
        for (GeometryCalcResultModel row : next.<GeometryCalcResultModel>getParcelableArrayListExtra("Result")) {
            rows.add(row.getTitle() + row.getValue());
        }
        return rows;
    }

    /** Opens a unit label's popup and picks the item at the position in its list. */
    private static void chooseUnit(Activity a, int labelId, int position) {
        a.findViewById(labelId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's views are attached through the activity's window manager, and the shadow
        // lists them in the order they were added.
        ShadowWindowManagerImpl windows = Shadow.extract(a.getWindowManager());
        List<View> views = windows.getViews();
        ListView list = null;
        // Searching from the last added view finds the newest popup first and stops at the first
        // ListView; if none is found, list stays null and the click below throws.
        for (int i = views.size() - 1; list == null && i >= 0; i--) {
            list = find(views.get(i), ListView.class, null);
        }
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only if the latest dialog is a QMUITipDialog, is still showing, and has a TextView in
     * its window showing exactly text.
     */
    private static boolean tipShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof QMUITipDialog && dialog.isShowing()
                && find(dialog.getWindow().getDecorView(), TextView.class, text) != null;
    }

    /** The first view of the type in the tree (a TextView showing text, when text is given). */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Pre-order: the view is tested before its children. With text given, a view matches only
        // if its shown text equals text exactly; with null, any view of the type matches.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
