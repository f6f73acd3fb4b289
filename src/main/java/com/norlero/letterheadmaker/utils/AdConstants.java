package com.norlero.letterheadmaker.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner ads. This is a stand-in for the ad service: it loads and shows no ad.
 */
public class AdConstants {

    /**
     * Stand-in for loading a banner ad into bannerView: shows no ad and hides the whole banner
     * frame (with its shimmer placeholder), so the screen gets that space.
     */
    public static void loadBannerAd(Activity activity, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
                                    FrameLayout bannerView) {
        frmMainBannerView.setVisibility(View.GONE);
    }
}
