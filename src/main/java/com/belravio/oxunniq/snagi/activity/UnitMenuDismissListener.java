/*
 * Shared no-op listener for SpeedActivity's target-unit menu; dismissing it triggers nothing
 * further.
 */
package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

final class UnitMenuDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitMenuDismissListener INSTANCE = new UnitMenuDismissListener();

    @Override
    public final void onDismiss() {
    }
}
