/*
 * Video list built from the external video table; it re-queries through FileUtils each time a
 * media scan finishes and a broadcast with a file uri arrives.
 */
package com.tools.wifi.vu;

import android.content.Intent;

import com.tools.wifi.R;
import com.tools.wifi.entity.VedioEntity;
import com.tools.wifi.helper.FileUtils;

import java.util.List;

public class VideodVu extends ListVu {

    public VideodVu() {
        super(R.layout.fragment_list, "file", Intent.ACTION_MEDIA_SCANNER_FINISHED);
    }

    public void setDate(List<VedioEntity> list) {
        show(list);
    }

    @Override
    protected void reload() {
        setDate(FileUtils.getVedioList(context));
    }
}
