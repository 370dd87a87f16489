/*
 * Picture folder list with per-folder counts; it re-queries the image table and regroups it after
 * each media-scan-finished broadcast with a file uri.
 */
package com.tools.wifi.vu;

import android.content.Intent;

import com.tools.wifi.R;
import com.tools.wifi.entity.PictureFolderEntity;
import com.tools.wifi.helper.FileUtils;

import java.util.List;

public class PictureFolderVu extends ListVu {

    public PictureFolderVu() {
        super(R.layout.fragment_list, "file", Intent.ACTION_MEDIA_SCANNER_FINISHED);
    }

    public void setData(List<PictureFolderEntity> list) {
        show(list);
    }

    @Override
    protected void reload() {
        // Regrouping from scratch resets every count, so no folder is counted twice after a
        // reload.
        setData(FileUtils.getPictureFolderList(context));
    }
}
