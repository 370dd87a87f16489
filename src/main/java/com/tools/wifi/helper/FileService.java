/*
 * Stores and reads text files in the app's private storage, and writes a share JPEG into a wifi
 * folder on external storage. save and read both force a .txt suffix, so the same name maps to the
 * same file, and both use the platform default charset. createShareImage builds the target path
 * and leaves the writing to the private static save, which compresses the bitmap and reports
 * whether it succeeded.
 */
package com.tools.wifi.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileService {

    /**
     * TAG
     */
    public static final String TAG = "FileService";
    /**
     * Context
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param context
     */
    public FileService(Context context) {
        // Needed by the instance methods for openFileOutput and openFileInput; the static image
        // methods don't use it.
        this.context = context;
    }

    /**
     * Method save to file by Private mode
     *
     * @param filename file's name
     * @param content  the content of file
     * @throws Exception exception info
     */
    public void save(String filename, String content) throws Exception {

        // Example: "notes" becomes "notes.txt", while "notes.txt" stays as given; read applies the
        // same rule, so the names match.
        if (!filename.endsWith(".txt"))
            filename = filename + ".txt";

        // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
        FileOutputStream outputStream = context.openFileOutput(filename,
                Context.MODE_PRIVATE);
        // getBytes encodes with the platform default charset, the same one that read's toString
        // uses to decode.
        outputStream.write(content.getBytes());
        outputStream.close();

    }

    /**
     * Method read a file information
     *
     * @param filename file name
     * @return read a file information
     * @throws Exception
     */
    public String read(String filename) throws Exception {
        if (!filename.endsWith(".txt"))
            filename = filename + ".txt";

        FileInputStream inputStream = context.openFileInput(filename);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];

        int len = 0;
        // Copies in 1024-byte chunks until read returns -1. Only len bytes of each chunk are
        // valid, so a 1500-byte file is copied as 1024 bytes and then 476.
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
        inputStream.close();
        outputStream.close();
        return outputStream.toString();
    }

    public static String createShareImage(Bitmap bitmap, final Context context) {

        String name = "share.jpg";

        // mkdir creates only this one level; save calls mkdirs on the same path again before
        // writing.
        File folder = new File(Environment.getExternalStorageDirectory(), "wifi");
        if (!folder.exists()) {
            folder.mkdir();
        }

        File image = new File(folder.getAbsolutePath(), name);
        // An existing share.jpg is kept, so a different bitmap is not written over it.
        // Null is returned when saving fails.
        if (!image.exists() && !save(bitmap, folder.getAbsolutePath(), name, false)) {
            // Removes any partial file left by a failed write before reporting failure.
            image.delete();
            return null;
        }

        return image.getAbsolutePath();
    }


    /**
     * Returns the result of compress. An IOException or IllegalStateException gives false. The
     * finally block closes the stream whenever it was opened, on success or on failure.
     */
    private static boolean save(Bitmap bitmap, String path, String name,
                                boolean alpha) {

        boolean result = false;
        FileOutputStream out = null;

        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            out = new FileOutputStream(path + "/" + name);

            // alpha selects PNG, otherwise JPEG at quality 60; createShareImage always passes
            // false, so share images are JPEG.
            if (alpha)
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
            else
                result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
