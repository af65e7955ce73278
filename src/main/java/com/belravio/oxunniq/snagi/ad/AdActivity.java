package com.belravio.oxunniq.snagi.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belravio.oxunniq.snagi.base.BaseActivity;

/**
 * Base of the activities that show a banner. Ad network stand-in: no ad SDK is linked, so
 * banners leave their containers empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Fills the banner containers; the stand-in leaves both empty.
     */
    protected void showBanner(FrameLayout container, ViewGroup second) {
    }
}
