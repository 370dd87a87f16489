/*
 * Loads picture folders through FileUtils.getPictureFolderList in an AsyncTask started when the
 * view is bound. It shows them in PictureFolderVu and switches the empty view between loading,
 * empty and content states. The spinner is started inside the empty view before the query and
 * hidden afterwards. The folder list reaches the view only when it is not empty. onDestroyVu
 * unregisters the view's receiver after the base teardown.
 */
package com.tools.wifi.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.tools.wifi.R;
import com.tools.wifi.entity.PictureFolderEntity;
import com.tools.wifi.helper.FileUtils;
import com.tools.wifi.presenters.BasePresenterFragment;
import com.tools.wifi.vu.PictureFolderVu;
import com.tools.wifi.widgets.empty.CustomEmptyView;
import com.tools.wifi.widgets.progress.CircularProgressView;

import java.util.List;

public class PictureFragment extends BasePresenterFragment<PictureFolderVu> {

    @Override
    protected void onBindVu() {
        new PicTask().execute();
    }

    @Override
    protected Class<PictureFolderVu> getVuClass() {
        return PictureFolderVu.class;
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unregisterReceiver();
    }

    class PicTask extends AsyncTask<Void, Void, List<PictureFolderEntity>> {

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
        protected List<PictureFolderEntity> doInBackground(Void... params) {
            // Runs on a worker thread; the folder scan must not touch views.
            return FileUtils.getPictureFolderList(context);
        }

        @Override
        protected void onPostExecute(List<PictureFolderEntity> pictureFolderEntities) {
            super.onPostExecute(pictureFolderEntities);
            // Looked up from the whole view rather than from the empty view, and hidden outright
            // instead of having its animation stopped.
            CircularProgressView progressView = vu.getView().findViewById(R.id.progress_view);
            progressView.setVisibility(View.GONE);
            // Zero folders leads to the empty state without calling setData; otherwise content is
            // shown first, then the data is set.
            if (pictureFolderEntities.size() == 0) {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showEmpty();
            } else {
                CustomEmptyView emptyView = vu.getView().findViewById(R.id.emptyView);
                emptyView.showContent();
                vu.setData(pictureFolderEntities);
            }
        }
    }
}
