/*
 * Layout that shows either a progress indicator or an empty-state text, or hides itself entirely
 * once content is shown; it needs children with the ids progress_view and empty_text.
 */
package com.tools.wifi.widgets.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tools.wifi.R;

public class CustomEmptyView extends LinearLayout {

    public CustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        show(true);
    }

    public void showEmpty() {
        show(false);
    }

    public void showContent() {
        // Hides the whole view, including both children, so only the list beneath stays visible.
        setVisibility(GONE);
    }

    /**
     * true shows the progress and hides the text, and false does the reverse; the container itself
     * is visible in both cases.
     */
    private void show(boolean loading) {
        setVisibility(VISIBLE);
        findViewById(R.id.progress_view).setVisibility(loading ? VISIBLE : GONE);
        findViewById(R.id.empty_text).setVisibility(loading ? GONE : VISIBLE);
    }
}
