/*
 * Shows a list of feature requests in views built in code: a list, a centred progress bar and a
 * status text. Fetching and row filling are left to a presenter that is made once the view exists.
 * The fragment owns the model; the adapter reads counts and items from it, and the presenter is
 * given the same model. The fragment answers the presenter's view calls by toggling those three
 * views or by showing toasts. Subclasses decide only whether the list is the device's own.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.base.FeaturesListModel;

import java.text.DateFormat;

/** A list of feature requests with a vote button on each row, fetched through its presenter. */
public abstract class FeaturesListFragment extends Fragment implements FeaturesListView, SortChangeListener {
    /**
     * Created with the fragment rather than the view, so it survives view recreation. The adapter
     * and each presenter read this same instance.
     */
    private final FeaturesListModel model = new FeaturesListModel();
    private FeaturesListPresenter presenter;
    private ListView list;
    private ProgressBar progress;
    private TextView status;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override public int getCount() { return model.getFeaturesCount(); }
        @Override public Object getItem(int position) { return model.getFeature(position); }
        @Override public long getItemId(int position) { return model.getFeature(position).getId(); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A Row is made only when no recycled view is given. A recycled view carries its Row
            // in the tag that the Row constructor sets.
            Row row = convertView == null ? new Row() : (Row) convertView.getTag();
            presenter.populateFeatureItem(position, row);
            return row.root;
        }
    };

    /** A row: the request's title, its status and date, and its votes on a button that votes or takes the vote back. */
    private final class Row implements FeatureItemView {
        final LinearLayout root = new LinearLayout(getContext());
        final TextView title = new TextView(getContext());
        final CheckBox votes = new CheckBox(getContext());
        private String statusText = "";

        Row() {
            root.setTag(this);
            root.setGravity(Gravity.CENTER_VERTICAL);
            // Zero width with weight 1 lets the title take all the room the vote box leaves.
            root.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(votes);
        }

        @Override public void setTitle(String text) { title.setText(text); }
        @Override public void setFeature(FeatureRequest featureRequest) { }
        /**
         * The status is only stored here; setDate prints it. A status set after setDate does not
         * appear until the row is filled again.
         */
        @Override public void setStatus(String text) { statusText = text; }
        @Override public void setVotesCount(int count) { votes.setText(String.valueOf(count)); }
        /**
         * Appends to the title, so setTitle must come first. setTitle resets the text, and this
         * then adds a second line in the form "status · date" using the default locale's date
         * format.
         */
        @Override public void setDate(long date) { title.append("\n" + statusText + " · " + DateFormat.getDateInstance().format(date)); }
        @Override public void setLiked(boolean liked) { votes.setChecked(liked); }

        @Override
        public void bindVoteAction(FeatureRequest featureRequest) {
            // isLiked is read at click time, not at bind time, so a click follows whatever state
            // the request has then.
            votes.setOnClickListener(v -> {
                if (featureRequest.isLiked()) presenter.onVoteRemoved(featureRequest);
                else presenter.onVoteUp(featureRequest);
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        list = new ListView(requireContext());
        progress = new ProgressBar(requireContext());
        status = new TextView(requireContext());
        root.addView(list);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        status.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new presenter is made for each view, on the fragment-owned model. It is told the view
        // is attached only after the views exist.
        presenter = new FeaturesListPresenter(this, model, isMyFeaturesList()) { };
        presenter.onViewAttached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only made in onViewCreated, so it is still null if no view was ever
        // created.
        if (presenter != null) presenter.onDestroy();
    }

    public void onRefresh() {
        presenter.onRefresh();
    }

    /** The sort is the one kept in the settings. */
    @Override
    public void onSortChanged(boolean sortedByTop) {
        presenter.fetchFeatures();
    }

    @Override public Object getViewContext() { return this; }
    @Override public void setupViews() { list.setAdapter(adapter); }
    /**
     * One progress bar serves first load, refresh and loading more. Hiding it through any of these
     * calls hides it for all of them.
     */
    @Override public void showLoading(boolean loading) { progress.setVisibility(loading ? View.VISIBLE : View.GONE); }
    @Override public void stopRefreshing() { progress.setVisibility(View.GONE); }
    @Override public void refreshFeatures() { adapter.notifyDataSetChanged(); }
    @Override public void notifyFeaturesChanged() { adapter.notifyDataSetChanged(); }
    /**
     * Clearing the model also resets it to page 1 with no next page before the list redraws.
     */
    @Override public void resetFeaturesList() { model.clear(); adapter.notifyDataSetChanged(); }
    @Override public void hidePlaceholderViews() { status.setVisibility(View.GONE); }
    @Override public void showLoadingMore() { progress.setVisibility(View.VISIBLE); }
    @Override public void hideLoadingMore() { progress.setVisibility(View.GONE); }
    @Override public void showLoadMoreError() { showMessage(R.string.feature_requests_error_state_title); }
    @Override public void showOfflineMessage() { showMessage(R.string.feature_requests_error_state_title); }

    @Override
    public void showFeaturesList() {
        status.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /** An empty list. */
    @Override
    public void showEmptyView() {
        // The empty case shows the list just as a full one does; with zero items the ListView
        // simply draws no rows.
        showFeaturesList();
    }

    @Override
    public void showErrorView() {
        // The list is hidden so that only the centred status text shows.
        list.setVisibility(View.GONE);
        status.setText(R.string.feature_requests_error_state_title);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFeatureDetails(FeatureRequest featureRequest) {
        Toast.makeText(requireContext(), featureRequest.getTitle() + "\n" + featureRequest.getStatus(), Toast.LENGTH_LONG).show();
    }
}
