/*
 * Song list built from the external audio table; it re-queries through FileUtils each time a media
 * scan finishes and a broadcast with a file uri arrives.
 */
package com.tools.wifi.vu;

import android.content.Intent;

import com.tools.wifi.R;
import com.tools.wifi.entity.MusicEntity;
import com.tools.wifi.helper.FileUtils;

import java.util.List;

public class MusicVu extends ListVu {

    public MusicVu() {
        super(R.layout.fragment_list, "file", Intent.ACTION_MEDIA_SCANNER_FINISHED);
    }

    public void setData(List<MusicEntity> list) {
        show(list);
    }

    @Override
    protected void reload() {
        setData(FileUtils.getMusicList(context));
    }
}
