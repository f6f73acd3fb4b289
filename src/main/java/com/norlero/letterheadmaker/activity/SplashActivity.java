package com.norlero.letterheadmaker.activity;

/**
 * Holds the rating flag; TemplateEditorActivity sets it once a letter has been saved.
 */
public class SplashActivity {
    public static boolean isRated = false;
}
