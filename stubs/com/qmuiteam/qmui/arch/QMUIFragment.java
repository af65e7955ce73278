package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the fragment base of
 * base.BaseFragment, hosted by any FragmentActivity. Only the two hooks the project overrides.
 */
public abstract class QMUIFragment extends Fragment {

    /**
     * Builds the fragment's view; called from Fragment.onCreateView.
     */
    protected abstract View onCreateView();

    /**
     * Called from Fragment.onViewCreated once the view exists.
     */
    protected void onViewCreated(View rootView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
