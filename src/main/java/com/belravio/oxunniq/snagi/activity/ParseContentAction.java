/*
 * Holds the load step started by LoadContentTask. invoke runs on the worker thread and calls
 * FormulaLoader with the result and model strings, then moves to the UI thread to close the
 * loading dialog and show the content. Content beginning with "http" fills the recycler through
 * MathFormulaAdapter with one row per comma-separated part. Any other content hides the recycler
 * and shows the text in the scroll view.
 */
package com.belravio.oxunniq.snagi.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.adapter.MathFormulaAdapter;
import com.belravio.oxunniq.snagi.calc.FormulaLoader;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ParseContentAction extends Lambda<Unit> implements Function0<Unit> {
    final LoadContentTask task;

    ParseContentAction(LoadContentTask task) {
        super(0);
        this.task = task;
    }

    public final void fetchContent() {
        // Runs on the worker thread; the result is kept final so the UI-thread runnable can read
        // it.
        final String content = FormulaLoader.loadContent(this.task.result, MathFormulaActivity.getModel(this.task.activity));
        this.task.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                MathFormulaActivity.dismissProgress(task.activity);
                // URL content is shown as a list of entries, anything else as plain text.
                if (StringsKt.startsWith(content, "http", false)) {
                    MathFormulaAdapter adapter = new MathFormulaAdapter();
                    RecyclerView recycler = (RecyclerView)task.activity.findCachedViewById(ResIds.recycler_math_formula);
                    recycler.setLayoutManager(new LinearLayoutManager(MathFormulaActivity.getHostContext(task.activity)));
                    recycler.setAdapter(adapter);
                    if (StringsKt.contains(content, ",", false)) {
                        adapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(StringsKt.split(content, new String[]{","}, false, 0)));
                    } else {
                        String[] single = new String[]{content};
                        // Content with no comma still goes through the list, as a one-row list.
                        adapter.setNewInstance(kotlin.collections.CollectionsKt.arrayListOf(single));
                    }
                } else {
                    RecyclerView recycler = (RecyclerView)task.activity.findCachedViewById(ResIds.recycler_math_formula);
                    // The text path swaps the list out for the scroll view.
                    recycler.setVisibility(View.GONE);
                    ScrollView scrollView = (ScrollView)task.activity.findCachedViewById(ResIds.sv_math_formula);
                    scrollView.setVisibility(View.VISIBLE);
                    TextView textView = (TextView)task.activity.findCachedViewById(ResIds.tv_math_formula);
                    textView.setText(content);
                }

            }
        });
    }

    @Override
    public Unit invoke() {
        // Called by the thread LoadContentTask starts; Unit is returned only to meet Function0.
        this.fetchContent();
        return Unit.INSTANCE;
    }
}
