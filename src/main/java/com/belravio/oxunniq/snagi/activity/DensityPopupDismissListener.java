/*
 * Singleton popup-dismiss listener for the filter popup whose onDismiss does nothing, so dismissal
 * triggers no action.
 */
package com.belravio.oxunniq.snagi.activity;

import android.widget.PopupWindow;

final class DensityPopupDismissListener implements PopupWindow.OnDismissListener {

    public static final DensityPopupDismissListener INSTANCE = new DensityPopupDismissListener();

    DensityPopupDismissListener() {
    }

    @Override
    public final void onDismiss() {
    }
}
