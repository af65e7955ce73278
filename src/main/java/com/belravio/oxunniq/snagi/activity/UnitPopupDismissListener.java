/*
 * Shared no-op listener for SpeedActivity's source-unit menu; dismissing it triggers nothing
 * further.
 */
package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

final class UnitPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitPopupDismissListener INSTANCE = new UnitPopupDismissListener();

    @Override
    public final void onDismiss() {
    }
}
