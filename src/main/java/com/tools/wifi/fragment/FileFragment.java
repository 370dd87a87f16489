/*
 * Lets the user browse folders, starting at the external storage root. The list field is handed to
 * FileVu once in onBindVu. Both listeners move through the tree only by calling setCurrentPath
 * again: the item listener passes a directory's path, and the up button passes the parent of the
 * current path.
 */
package com.tools.wifi.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.tools.wifi.entity.WFile;
import com.tools.wifi.presenters.BasePresenterFragment;
import com.tools.wifi.vu.FileVu;

import java.io.File;
import java.util.ArrayList;

public class FileFragment extends BasePresenterFragment<FileVu> {
    /**
     * Shared with FileVu through setData; the item click handler reads it by position, so its
     * order must match the rows shown.
     */
    private ArrayList<WFile> list = new ArrayList<WFile>();

    @Override
    protected void onBindVu() {
        vu.setData(list);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        vu.setCurrentPath(path);
        vu.setOnItemClickListener(new FileItemClickListener());
        vu.setUpClickListener(new UpButtonClickListener());
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unregisterReceiver();
    }

    @Override
    protected Class<FileVu> getVuClass() {
        return FileVu.class;
    }

    private class UpButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                File current = new File(vu.getCurrentPath());
                // At the filesystem root getParent returns null. Any exception thrown while moving
                // up is only printed.
                String parentPath = current.getParent();
                vu.setCurrentPath(parentPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class FileItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            final WFile item = list.get(position);
            // Clicks on regular files are ignored; only a directory changes the current path.
            if (item.isDirectory()) {
                String path = item.getAbsolutePath();
                vu.setCurrentPath(path);
            }
        }
    }
}
