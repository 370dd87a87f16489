/*
 * Reads the external audio, video and image MediaStore tables through one shared query that yields
 * (title, path) pairs. Songs and videos become one entity per row from the title. Pictures are
 * grouped by the folder holding each file, with a count per folder.
 */
package com.tools.wifi.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tools.wifi.entity.MusicEntity;
import com.tools.wifi.entity.PictureFolderEntity;
import com.tools.wifi.entity.VedioEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileUtils {

    public static List<MusicEntity> getMusicList(Context context) {
        List<MusicEntity> list = new ArrayList<MusicEntity>();
        // row[0] is the title column from the projection in query.
        for (String[] row : query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            list.add(new MusicEntity(row[0]));
        }
        return list;
    }

    public static List<VedioEntity> getVedioList(Context context) {
        List<VedioEntity> list = new ArrayList<VedioEntity>();
        for (String[] row : query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            list.add(new VedioEntity(row[0]));
        }
        return list;
    }

    public static List<PictureFolderEntity> getPictureFolderList(Context context) {
        // LinkedHashMap keeps folders in order of first appearance, so the first folder seen is
        // the first row.
        Map<String, PictureFolderEntity> folders = new LinkedHashMap<String, PictureFolderEntity>();
        for (String[] row : query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            // row[1] is the file path; for "/sdcard/DCIM/Camera/1.jpg" the folder is
            // "/sdcard/DCIM/Camera".
            File folder = new File(row[1]).getParentFile();
            // Keyed by full path, so /a/Camera and /b/Camera stay two rows even though both
            // display as "Camera".
            PictureFolderEntity entity = folders.get(folder.getPath());
            if (entity == null) {
                entity = new PictureFolderEntity(folder.getName());
                folders.put(folder.getPath(), entity);
            }
            entity.addPicture();
        }
        // Copies the values into a list, so the result does not depend on the map.
        return new ArrayList<PictureFolderEntity>(folders.values());
    }

    /**
     * Title and path of each row, or no rows where the provider gives no cursor.
     */
    private static List<String[]> query(Context context, Uri uri) {
        List<String[]> rows = new ArrayList<String[]>();
        // The projection fixes the column indices: 0 is the title and 1 is the file path. With no
        // selection or sort order, rows come in the provider's default order.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
            // The strings are copied out before closing, so the returned rows do not need the
            // cursor.
            cursor.close();
        }
        return rows;
    }
}
