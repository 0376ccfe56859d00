/*
 * An ArrayAdapter for the sort spinner that inflates its own layouts. The collapsed spinner shows
 * the chosen option in a TextView. Each dropdown row shows an option in a RadioButton that is
 * checked only when its position equals selectedPosition. The adapter never changes that position
 * itself, so the owner must call setSelectedPosition when the choice changes.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

public final class SortSpinnerAdapter extends ArrayAdapter {
    private final Context context;
    private final int itemLayoutRes;
    private final int dropDownLayoutRes;
    /**
     * Starts at 0, so the first option shows as checked until setSelectedPosition is called.
     */
    private int selectedPosition;
    private final ArrayList items;

    public SortSpinnerAdapter(Context context, int itemLayoutRes, int dropDownLayoutRes, ArrayList items) {
        super(context, itemLayoutRes, items);
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.dropDownLayoutRes = dropDownLayoutRes;
        this.items = items;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(dropDownLayoutRes, parent, false);
        }

        if (convertView != null) {
            RadioButton textView = (RadioButton)convertView.findViewById(R.id.spinnerDropDownItemRadioButton);
            if (textView != null) {
                textView.setText((CharSequence)items.get(position));
                textView.setChecked(position == this.selectedPosition);
            }
        }

        if (convertView == null) {
            convertView = super.getView(position, (View)null, parent);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        }

        TextView textView = null;
        if (convertView != null) {
            textView = (TextView)convertView.findViewById(R.id.spinnerItemTextView);
        }

        if (textView != null) {
            textView.setText((CharSequence)items.get(position));
        }

        if (convertView == null) {
            convertView = super.getView(position, (View)null, parent);
        }

        return convertView;
    }
}
