/*
 * Base for list screens: a subclass passes its layout, a data scheme and broadcast actions. init
 * inflates the layout, finds the list and registers a receiver that calls reload on every matching
 * broadcast. show replaces the adapter with a one-line-per-item adapter.
 */
package com.tools.wifi.vu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tools.wifi.R;

import java.util.List;

/**
 * A vu that shows one row per item, and reloads them when one of the given broadcasts comes.
 */
public abstract class ListVu implements Vu {
    /**
     * Taken from the inflater in init, so it is null until init runs.
     */
    protected Context context;
    protected View view;
    protected ListView listView;
    private int layout;
    /**
     * Once a data scheme is added, only intents whose data uri has that scheme match; an intent
     * with the right action but no such data is ignored.
     */
    private IntentFilter filter = new IntentFilter();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    /**
     * Each action is added to the same filter, so any one of them triggers reload; with no
     * actions, nothing matches.
     */
    protected ListVu(int layout, String scheme, String... actions) {
        this.layout = layout;
        filter.addDataScheme(scheme);
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    @Override
    public void init(LayoutInflater inflater, ViewGroup container) {
        context = inflater.getContext();
        view = inflater.inflate(layout, container, false);
        listView = view.findViewById(R.id.list);
        // Each init registers the receiver once, and unregisterReceiver undoes one registration;
        // unregistering one that is not registered throws IllegalArgumentException.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public View getView() {
        return view;
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(receiver);
    }

    /**
     * A new ArrayAdapter is set on each call, and it shows each item's toString in
     * simple_list_item_1 rows.
     */
    protected <T> void show(List<T> items) {
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items));
    }

    /**
     * Called on the main thread from onReceive, because the receiver is registered without a
     * handler.
     */
    protected abstract void reload();
}
