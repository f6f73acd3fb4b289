/*
 * Formats a byte count by dividing by 1024 until the value is under 1024 or the unit is TB,
 * showing at most one decimal: 2048 gives "2 KB", and zero or negative gives "0 B".
 */
package com.norlero.letterheadmaker.utils;

import java.text.DecimalFormat;

/**
 * Turns a byte count into readable text, e.g. 1536 gives "1.5 KB".
 */
public class FileSize {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String getFileSize(long size) {
        if (size <= 0) return "0 B";
        int group = 0;
        double value = size;
        while (value >= 1024 && group < UNITS.length - 1) {
            value /= 1024;
            group++;
        }
        return new DecimalFormat("#,##0.#").format(value) + " " + UNITS[group];
    }
}
