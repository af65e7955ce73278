package com.belravio.oxunniq.snagi.ad;

import android.widget.FrameLayout;

import com.belravio.oxunniq.snagi.base.BaseFragment;

/**
 * Base of the tab pages with a banner and an ad before navigation. Ad network stand-in: no ad
 * SDK is linked, so the banner stays empty and showAd() finishes at once.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Fills the banner container; the stand-in leaves it empty.
     */
    protected void loadBanner(FrameLayout container) {
    }

    /**
     * Shows an ad, then calls onAdFinished(); the stand-in calls it at once.
     */
    protected void showAd() {
        // Runs synchronously, so onAdFinished() is done before showAd() returns to its caller.
        onAdFinished();
    }

    /**
     * Called when the ad from showAd() is over.
     */
    protected void onAdFinished() {
    }
}
