/*
 * Folder browser: setCurrentPath reads a directory, refills the shared WFile list sorted by
 * FileStyle, shows the names as rows and the path in a label. Item and up clicks are handled by
 * listeners the caller passes in. Media mounted or unmounted broadcasts with a file uri re-read
 * the current folder.
 */
package com.tools.wifi.vu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tools.wifi.R;
import com.tools.wifi.entity.FileStyle;
import com.tools.wifi.entity.WFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileVu extends ListVu {
    /**
     * Filled in place by setCurrentPath, so any holder of the same ArrayList sees the new entries,
     * and index i matches row i.
     */
    private ArrayList<WFile> list;
    private String currentPath;

    public FileVu() {
        super(R.layout.fragment_file, "file", Intent.ACTION_MEDIA_MOUNTED, Intent.ACTION_MEDIA_UNMOUNTED);
    }

    public void setData(ArrayList<WFile> list) {
        this.list = list;
    }

    public void setCurrentPath(String path) {
        // listFiles returns null when the path is not a readable directory; the folder then shows
        // no rows, but the label still shows the path.
        File[] files = new File(path).listFiles();
        currentPath = path;
        // setData must have supplied the list before the first call.
        list.clear();
        if (files != null) {
            for (File file : files) {
                list.add(new WFile(file.getPath()));
            }
        }
        // Sorting happens before names are built, so rows follow the sorted order.
        Collections.sort(list, new FileStyle());
        ArrayList<String> names = new ArrayList<String>();
        for (WFile file : list) {
            names.add(file.getName());
        }
        ((TextView) view.findViewById(R.id.path)).setText(path);
        show(names);
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setUpClickListener(View.OnClickListener listener) {
        view.findViewById(R.id.up).setOnClickListener(listener);
    }

    @Override
    protected void reload() {
        // Re-reads the same folder, so new or removed entries show without moving elsewhere.
        setCurrentPath(currentPath);
    }
}
