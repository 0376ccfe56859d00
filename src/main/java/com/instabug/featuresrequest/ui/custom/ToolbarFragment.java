/*
 * Builds each features-request screen as a vertical layout. A toolbar in the SDK's primary colour
 * holds the close button, the header and the subclass's action buttons. Below it sits the
 * subclass's inflated layout, filling the remaining height. onCreateView calls the subclass hooks
 * in a fixed order: header text, addToolbarAction, createCloseButton, getLayoutRes, then
 * initViews. Subclasses fill toolbarActions inside addToolbarAction and find their views through
 * findViewById, which searches only the inflated content.
 */
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;

/**
 * A screen of the features-request module under a toolbar (close button, header, action buttons)
 * in the SDK's primary colour.
 */
public abstract class ToolbarFragment extends Fragment implements View.OnClickListener {
    protected BasePresenter presenter;
    protected final ArrayList<ToolbarAction> toolbarActions = new ArrayList<>();
    private View rootView;

    public abstract int getLayoutRes();

    public abstract String getHeaderText();

    public abstract ToolbarAction createCloseButton();

    public abstract void addToolbarAction();

    public abstract void initViews(View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(requireContext());
        toolbar.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        TextView header = new TextView(requireContext());
        header.setText(getHeaderText());
        // Cleared before the subclass adds its actions, so a recreated view does not repeat the
        // buttons of the previous one.
        toolbarActions.clear();
        addToolbarAction();
        toolbar.addView(button(createCloseButton()));
        toolbar.addView(header, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        for (ToolbarAction action : toolbarActions) {
            toolbar.addView(button(action));
        }
        root.addView(toolbar);
        // With attachToRoot false the inflated view itself is returned. It can then be added with
        // weight 1 and zero height, taking whatever height the toolbar leaves.
        rootView = inflater.inflate(getLayoutRes(), root, false);
        root.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        initViews(rootView, savedInstanceState);
        return root;
    }

    private ImageButton button(ToolbarAction action) {
        ImageButton button = new ImageButton(requireContext());
        button.setImageResource(action.icon);
        // View.NO_ID marks an action without a description, so no string lookup is made for it.
        if (action.description != View.NO_ID) {
            button.setContentDescription(getString(action.description));
        }
        button.setOnClickListener(v -> action.listener.run());
        return button;
    }

    protected View findViewById(int id) {
        // Gives null before onCreateView has inflated the content.
        return rootView == null ? null : rootView.findViewById(id);
    }

    protected String getLocalizedString(int id) {
        return getString(id);
    }

    protected void finishActivity() {
        // getActivity is null while the fragment is detached, and then there is nothing to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
