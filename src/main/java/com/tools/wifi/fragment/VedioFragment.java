/*
 * Loads video entries through FileUtils.getVedioList in an AsyncTask started when the view is
 * bound, and shows them in VideodVu. It uses the same loading, empty and content states as the
 * other media fragments. The list is handed to the view through setDate, and only when it has
 * entries. onDestroyVu unregisters the view's receiver after the base teardown.
 */
package com.tools.wifi.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.tools.wifi.R;
import com.tools.wifi.entity.VedioEntity;
import com.tools.wifi.helper.FileUtils;
import com.tools.wifi.presenters.BasePresenterFragment;
import com.tools.wifi.vu.VideodVu;
import com.tools.wifi.widgets.empty.CustomEmptyView;
import com.tools.wifi.widgets.progress.CircularProgressView;

import java.util.List;

public class VedioFragment extends BasePresenterFragment<VideodVu> {

    @Override
    protected void onBindVu() {
        new VideoTask().execute();
    }

    @Override
    protected Class<VideodVu> getVuClass() {
        return VideodVu.class;
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unregisterReceiver();
    }

    class VideoTask extends AsyncTask<Void, Void, List<VedioEntity>> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background query, so the spinner and loading
            // state can be set here.
            super.onPreExecute();
            CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
            CircularProgressView progressView = emptyView.findViewById(R.id.progress_view);
            progressView.startAnimation();
            emptyView.showLoading();
        }

        @Override
        protected List<VedioEntity> doInBackground(Void... params) {
            // Runs on a worker thread, so only the query happens here and no view is touched.
            return FileUtils.getVedioList(context);
        }

        @Override
        protected void onPostExecute(List<VedioEntity> vedioEntities) {
            super.onPostExecute(vedioEntities);
            // Looked up from the whole view rather than from the empty view, and hidden outright
            // instead of having its animation stopped.
            CircularProgressView progressView = vu.getView().findViewById(R.id.progress_view);
            progressView.setVisibility(View.GONE);
            // With zero entries setDate is skipped and only the empty state is shown.
            if (vedioEntities.size() == 0) {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showEmpty();
            } else {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showContent();
                // This view's data method is named setDate, not setData as in the other media
                // views.
                vu.setDate(vedioEntities);
            }
        }
    }
}
