/*
 * Generic fragment that builds its screen from a Vu: it instantiates the class the subclass names,
 * calls init with the inflater and container, runs onBindVu so the subclass can load and wire
 * data, and returns the Vu's view. On view teardown, the onDestroyVu hook runs before the
 * platform's own cleanup.
 */
package com.tools.wifi.presenters;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.wifi.vu.Vu;

public abstract class BasePresenterFragment<V extends Vu> extends Fragment {
    protected V vu;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before onBindVu, so subclasses can use context while binding.
        context = getActivity();
        try {
            // This needs an accessible no-argument constructor; any failure is rethrown unchecked,
            // so onCreateView fails instead of returning no view.
            vu = getVuClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        vu.init(inflater, container);
        onBindVu();
        return vu.getView();
    }

    @Override
    public void onDestroyView() {
        onDestroyVu();
        super.onDestroyView();
    }

    protected abstract void onBindVu();

    protected void onDestroyVu() {
    }

    protected abstract Class<V> getVuClass();
}
