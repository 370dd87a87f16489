/*
 * Builds a tab strip from the tabs string array and shows the fragment for the chosen tab in the
 * container. select is the one path for changing tabs: it marks only the chosen tab as selected
 * and commits a new fragment for it. The selected index is saved under "tab" and read back in
 * onCreate, so a recreated activity reopens the same tab.
 */
package com.tools.wifi;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.wifi.fragment.AppFragment;
import com.tools.wifi.fragment.FileFragment;
import com.tools.wifi.fragment.MusicFragment;
import com.tools.wifi.fragment.PictureFragment;
import com.tools.wifi.fragment.VedioFragment;

public class MainActivity extends Activity {
    /**
     * Child position equals tab index, and both select and onSaveInstanceState depend on position
     * i meaning tab i.
     */
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.tabs);
        String[] names = getResources().getStringArray(R.array.tabs);
        for (int i = 0; i < names.length; i++) {
            // attachToRoot is false, so inflate returns the TextView itself for setText; it joins
            // the strip at addView below.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab, tabs, false);
            tab.setText(names[i]);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabs.addView(tab);
        }
        // Both permissions are requested together, read first and write second, but only when
        // write access is missing.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        // A fresh start opens tab 0, and getInt also yields 0 if "tab" was never stored.
        select(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isSelected()) {
                outState.putInt("tab", i);
            }
        }
    }

    private void select(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // The index picks by position, from 0 for AppFragment to 4 for VedioFragment; each call
        // builds new instances, so returning to a tab rebuilds its screen.
        Fragment[] fragments = {new AppFragment(), new FileFragment(), new MusicFragment(),
                new PictureFragment(), new VedioFragment()};
        // commit is asynchronous, so the new screen appears only after the main looper runs the
        // transaction.
        getFragmentManager().beginTransaction().replace(R.id.container, fragments[index]).commit();
    }
}
