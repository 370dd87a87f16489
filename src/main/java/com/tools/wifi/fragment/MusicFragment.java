/*
 * Loads music entries through FileUtils.getMusicList in an AsyncTask started when the view is
 * bound. It switches the empty view between loading, empty and content states. onPreExecute starts
 * the spinner inside the empty view. onPostExecute hides the spinner and passes the list to
 * MusicVu only when it has entries. onDestroyVu unregisters the view's receiver after the base
 * teardown.
 */
package com.tools.wifi.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.tools.wifi.R;
import com.tools.wifi.entity.MusicEntity;
import com.tools.wifi.helper.FileUtils;
import com.tools.wifi.presenters.BasePresenterFragment;
import com.tools.wifi.vu.MusicVu;
import com.tools.wifi.widgets.empty.CustomEmptyView;
import com.tools.wifi.widgets.progress.CircularProgressView;

import java.util.List;

public class MusicFragment extends BasePresenterFragment<MusicVu> {

    @Override
    protected void onBindVu() {
        new MusicTask().execute();
    }

    @Override
    protected Class<MusicVu> getVuClass() {
        return MusicVu.class;
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unregisterReceiver();
    }

    class MusicTask extends AsyncTask<Void, Void, List<MusicEntity>> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background query, so the view can be changed
            // here.
            super.onPreExecute();
            CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
            CircularProgressView progressView = emptyView.findViewById(R.id.progress_view);
            progressView.startAnimation();
            emptyView.showLoading();
        }

        @Override
        protected List<MusicEntity> doInBackground(Void... params) {
            // Runs on a worker thread, so only the query happens here and no view is touched.
            return FileUtils.getMusicList(context);
        }

        @Override
        protected void onPostExecute(List<MusicEntity> musicEntities) {
            super.onPostExecute(musicEntities);
            // Looked up from the whole view rather than from the empty view, and hidden outright
            // instead of having its animation stopped.
            CircularProgressView progressView = vu.getView().findViewById(R.id.progress_view);
            progressView.setVisibility(View.GONE);
            // With zero entries setData is skipped and only the empty state is shown.
            if (musicEntities.size() == 0) {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showEmpty();
            } else {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showContent();
                vu.setData(musicEntities);
            }
        }
    }
}
