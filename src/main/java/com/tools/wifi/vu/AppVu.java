/*
 * Screen listing user apps: it reloads on package added or removed broadcasts carrying a package
 * uri, and clicking a row opens that app's system details page.
 */
package com.tools.wifi.vu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

import com.tools.wifi.R;
import com.tools.wifi.entity.AppEntity;
import com.tools.wifi.helper.AppUtils;

import java.util.List;

public class AppVu extends ListVu {
    /**
     * The same list is handed to show, so a clicked position indexes the entity shown in that row.
     */
    private List<AppEntity> list;

    public AppVu() {
        super(R.layout.fragment_list, "package", Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED);
    }

    public void setData(Context context, List<AppEntity> list) {
        this.list = list;
        show(list);
    }

    /**
     * Needs init to have run first, since listView is only set there.
     */
    public void setOnItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds a uri such as "package:com.example.notes" for the app details settings
                // screen.
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + list.get(position).getPackageName())));
            }
        });
    }

    @Override
    protected void reload() {
        // Runs from the broadcast receiver and re-queries installed apps, replacing the adapter
        // with fresh rows.
        setData(context, AppUtils.getAppList(context));
    }
}
