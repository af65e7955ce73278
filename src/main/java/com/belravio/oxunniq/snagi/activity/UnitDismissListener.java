package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

/**
 * Listener for the source-unit popup; it does nothing on dismiss.
 */
final class UnitDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitDismissListener INSTANCE = new UnitDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes.
    }
}
