package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

/**
 * Listener for the target-unit popup; it does nothing on dismiss.
 */
final class PowerDismissListener implements PopupWindow.OnDismissListener {
    public static final PowerDismissListener INSTANCE = new PowerDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes.
    }
}
