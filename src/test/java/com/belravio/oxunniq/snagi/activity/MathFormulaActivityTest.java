/*
 * Checks that the math formula screen, given an asset path as "result" and a title as "model",
 * shows a text asset in a scrolling text view and an asset of image URLs as RecyclerView rows. It
 * also checks that the screen finishes when either extra is missing or the path is empty. Loading
 * runs off the main thread, so the tests poll with waitFor until the text or the adapter appears
 * before asserting.
 */
package com.belravio.oxunniq.snagi.activity;

import static com.belravio.oxunniq.snagi.fragment.ScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.calc.AssetReader;
import com.finch.is.formula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The math formula screen: an asset of text or of image URLs, loaded off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MathFormulaActivityTest {
    /**
     * A plain text asset; the image asset below yields three rows.
     */
    private static final String TEXT = "formula/demo_text.txt";
    private static final String IMAGES = "formula/demo_images.txt";

    @Test
    public void showsTextAsTextAndUrlsAsImageRows() {
        MathFormulaActivity text = open(TEXT, "勾股定理");
        TextView tv = text.findViewById(R.id.tv_math_formula);
        waitFor(() -> tv.getText().length() > 0);
        // The expectation is read from the same asset through AssetReader, so the view must show
        // the file's text unchanged.
        assertEquals(AssetReader.read(TEXT), tv.getText().toString());
        assertEquals(View.VISIBLE, text.findViewById(R.id.sv_math_formula).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.recycler_math_formula).getVisibility());

        RecyclerView rows = open(IMAGES, "公式").findViewById(R.id.recycler_math_formula);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void closesWithoutResultOrModel() {
        assertTrue(Robolectric.buildActivity(MathFormulaActivity.class).setup().get().isFinishing());
        assertTrue(open(TEXT, null).isFinishing());
        // An empty asset path closes the screen, just like a missing extra.
        assertTrue(open("", "公式").isFinishing());
    }

    /**
     * Puts both extras as given, null or empty included, and runs the lifecycle through resume.
     */
    private static MathFormulaActivity open(String result, String model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathFormulaActivity.class)
                .putExtra("result", result).putExtra("model", model);
        return Robolectric.buildActivity(MathFormulaActivity.class, intent).setup().get();
    }
}
