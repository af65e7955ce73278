package com.belravio.oxunniq.snagi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.activity.ArticleDetailActivity;
import com.belravio.oxunniq.snagi.entity.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Helpers of the tab and article tests. */
public final class ScreenSupport {

    /** Shows the fragment in a plain FragmentActivity and returns that activity. */
    public static FragmentActivity host(Fragment fragment) {
        // setup drives the activity to resumed, so the fragment is added to a live host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs the tasks posted to the main looper, which Robolectric otherwise leaves queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (background work has shown its result). */
    public static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of 10 ms each, about 5 seconds, before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Checked once more, so a condition met by the last idle still passes.
        assertTrue("the background work never finished", done.getAsBoolean());
    }

    /** Clicks row position of list, or the view viewId in it. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        // Throws NullPointerException if the row is not laid out.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /** Asserts that activity has just opened model's article with the given type. */
    public static void assertOpenedArticle(Activity activity, DataModel model, int type) {
        // Consumes the next started intent; null if nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        DataModel sent = (DataModel) intent.getSerializableExtra("model");
        assertEquals(model.title, sent.title);
        assertEquals(model.content, sent.content);
        // The −1 default keeps a missing extra apart from type 0.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    /** All views of the given type under root, in layout order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Root itself counts, then children depth-first, which gives the layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
