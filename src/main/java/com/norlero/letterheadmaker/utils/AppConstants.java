package com.norlero.letterheadmaker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Shared constants and small file helpers: asset names, request codes, the app's folders and
 * timestamp texts.
 */
public class AppConstants {
    public static final String ASSEST_PATH = "file:///android_asset/";
    public static final int WRITE_LETTER = 1001;
    public static final int EASY_IMAGE_CODE = 1002;
    public static final String folderName = "Letter Template";
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    // Folder under the app's files dir for logos and signatures. The signature dialog treats a
    // lowercase "signature" in the letter as a placed signature, which this name puts in the image
    // path.
    private static final String MEDIA_FOLDER = "logos_signatures";

    private static long lastUniqueId;

    /**
     * The 20 template previews under assets sample/, in the order of templates t01..t20.
     */
    public static ArrayList<String> getSampleImage() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            list.add(String.format(Locale.US, "t%02d.png", i));
        }
        return list;
    }

    /**
     * The bundled logos under assets logo/.
     */
    public static ArrayList<String> getAssetImages() {
        return new ArrayList<>(Arrays.asList("logo01.png", "logo02.png", "logo03.png", "logo04.png",
                "logo05.png", "logo06.png"));
    }

    /**
     * The app's folder for logos and signatures, created if missing.
     */
    public static File getMediaDir(Context context) {
        File dir = new File(context.getFilesDir(), MEDIA_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The current date and time for a file name, e.g. "20241216_165230_123".
     */
    public static String getFileNameCurrentDateTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * The current time in milliseconds as text, raised when needed so that no two calls return
     * the same id.
     */
    public static synchronized String getUniqueId() {
        long id = Math.max(System.currentTimeMillis(), lastUniqueId + 1);
        lastUniqueId = id;
        return String.valueOf(id);
    }

    /**
     * The text of an asset file (UTF-8), or "" when it cannot be read.
     */
    public static String readFileFromAssest(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The public Download/<folderName> folder where PDFs are saved, created if missing.
     */
    public static String getPublicPDFRootPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Asks the media scanner to index the file, so it shows in other apps.
     */
    public static void refreshGallery(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
