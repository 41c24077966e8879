/*
 * Holds the media folder names and some shared static state, and builds paths for new image files
 * under a fixed app folder on external storage.
 */
package com.prinono.black_shalit_video.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Calendar;

public final class MediaStorage {

    private static String rootFolder = ".Ignite";
    public static String thumbFolder = rootFolder + "/Thumb";
    public static String imageFolder = rootFolder + "/Images";
    public static String videoFolder = rootFolder + "/Videos";
    public static String  lastPath         = "";
    public static String  lastFileName     = "";
    public static boolean isReady          = false;
    public static File thumbDir, imageDir, cacheDir;


    /**
     * Names the file after the current time in milliseconds, so two calls in the same millisecond
     * get the same name. The folder is created if absent, but the image file itself is not.
     */
    public static File createImageFile() {
        String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // Create an image file name
        String imageFileName = "Image_" + timeStamp + ".jpeg";
        String folderName = imageFolder;
        // The path is a fixed package folder under Android/data on primary external storage,
        // followed by the image subfolder.
        String folder = Environment.getExternalStorageDirectory()+"/"+"Android/data/"+ "com.ignitechat/files/" + folderName;
        Log.d("", "folderName : " + folder);
        File folderFile = new File(folder);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        File imageFile = null;
        if (!folder.equals("")) {
            imageFile = new File(folder, imageFileName);
        }
        return imageFile;
    }

}
