package com.norlero.letterheadmaker.utils;

/**
 * Called when the (stand-in) interstitial ad is done, so the screen can go on.
 */
public interface adBackScreenListener {
    void BackScreen();
}
