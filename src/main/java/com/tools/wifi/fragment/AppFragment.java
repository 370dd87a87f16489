/*
 * Loads the app list from AppUtils.getAppList off the main thread when the view is bound, and
 * hands it to AppVu. onBindVu starts AppTask, which shows the loading state, fetches in the
 * background, then gives the result to the view, attaches its click listener and switches to
 * content. onDestroyVu unregisters the view's receiver after the base teardown.
 */
package com.tools.wifi.fragment;

import android.os.AsyncTask;

import com.tools.wifi.R;
import com.tools.wifi.entity.AppEntity;
import com.tools.wifi.helper.AppUtils;
import com.tools.wifi.presenters.BasePresenterFragment;
import com.tools.wifi.vu.AppVu;
import com.tools.wifi.widgets.empty.CustomEmptyView;
import com.tools.wifi.widgets.progress.CircularProgressView;

import java.util.List;

public class AppFragment extends BasePresenterFragment<AppVu> {

    @Override
    protected Class<AppVu> getVuClass() {
        return AppVu.class;
    }

    @Override
    protected void onBindVu() {
        new AppTask().execute();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unregisterReceiver();
    }

    class AppTask extends AsyncTask<Void, Void, List<AppEntity>> {

        @Override
        protected void onPreExecute() {
            // AsyncTask runs this on the main thread before the background work, so the spinner
            // can be started and the view changed here.
            super.onPreExecute();
            CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
            CircularProgressView progressView = emptyView.findViewById(R.id.progress_view);
            progressView.startAnimation();
            emptyView.showLoading();
        }

        @Override
        protected List<AppEntity> doInBackground(Void... params) {
            return AppUtils.getAppList(context);
        }

        @Override
        protected void onPostExecute(List<AppEntity> appEntities) {
            // An empty result gets no special case: it still goes to setData, and the content
            // state is shown.
            vu.setData(context, appEntities);
            vu.setOnItemClickListener();
            CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
            emptyView.showContent();
        }
    }

}
