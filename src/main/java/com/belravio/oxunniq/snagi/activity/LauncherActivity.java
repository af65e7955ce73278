package com.belravio.oxunniq.snagi.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravio.oxunniq.snagi.base.BaseActivity;
import com.belravio.oxunniq.snagi.fragment.Main1Fragment;
import com.belravio.oxunniq.snagi.fragment.Main2Fragment;
import com.belravio.oxunniq.snagi.fragment.Main3Fragment;
import com.belravio.oxunniq.snagi.fragment.MathCalcFragment;
import com.belravio.oxunniq.snagi.fragment.SettingFragment;
import com.finch.is.formula.R;

/**
 * Main screen: five tab pages switched by the tab bar. Each page is added once and then shown or
 * hidden, so it keeps its state; the home tab shows first.
 */
public class LauncherActivity extends BaseActivity {
    private ViewGroup tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        tabBar = findViewById(R.id.tabBar);
        // Tab i opens page i, so the tab bar's child count sets the page count. Every child must
        // be a TextView, because showPage recolors it.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(v -> showPage(index));
        }
        showPage(0);
    }

    /**
     * Any index above 3 gets a SettingFragment.
     */
    private static Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new Main1Fragment();
            case 1:
                return new Main2Fragment();
            case 2:
                return new MathCalcFragment();
            case 3:
                return new Main3Fragment();
            default:
                return new SettingFragment();
        }
    }

    /**
     * Shows the page of the tab at index (adding it the first time) and hides the others.
     */
    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Runs over all tabs: the chosen page is added or shown, every other existing page is
        // hidden, and each tab's text is recolored.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Pages are found by tag, so those the system restores are reused, not added twice.
            Fragment page = manager.findFragmentByTag("page" + i);
            // A page is created only on its first visit, under the tag page<i>. Later visits show
            // it again with its state.
            if (i == index && page == null) {
                transaction.add(R.id.container, newPage(i), "page" + i);
            } else if (i == index) {
                transaction.show(page);
            } else if (page != null) {
                // Pages never opened are not created just to be hidden.
                transaction.hide(page);
            }
            ((TextView) tabBar.getChildAt(i)).setTextColor(
                    ContextCompat.getColor(this, i == index ? R.color.primary : R.color.text_hint));
        }
        // Run at once, so a quick second tap finds the page just added.
        transaction.commitNow();
    }
}
