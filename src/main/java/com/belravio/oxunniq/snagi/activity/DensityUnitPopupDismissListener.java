/*
 * Singleton popup-dismiss listener for the source-unit popup whose onDismiss does nothing, so
 * dismissal has no side effect.
 */
package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

final class DensityUnitPopupDismissListener implements PopupWindow.OnDismissListener {

    public static final DensityUnitPopupDismissListener INSTANCE = new DensityUnitPopupDismissListener();

    DensityUnitPopupDismissListener() {
    }

    @Override
    public final void onDismiss() {
    }
}
