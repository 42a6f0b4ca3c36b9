/*
 * Tap handler for one insight row that looks up the insight at the stored position when clicked
 * and passes its link to the adapter's LinkListener.
 */
package adapters;

import android.view.View;

public final class InsightClickListener implements View.OnClickListener {
    public final InsightAdapter adapter;
    public final int position;

    public InsightClickListener(InsightAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InsightAdapter adapter = this.adapter;
        int position = this.position;
        adapter.listener.openLink(adapter.insights.get(position).getLink());
    }
}
