/*
 * BasePresenterFragment calls init once with the inflater and container, then getView for the root
 * view it returns as the screen.
 */
package com.tools.wifi.vu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Vu {
    void init(LayoutInflater inflater, ViewGroup container);

    View getView();
}
