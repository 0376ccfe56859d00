// Stand-in for the Ixtelin SDK's survey success screen (the SDK is not served), for SurveyActivity: its message on
// the given colours (bgColor, textColor, iconColor); a tap closes the survey.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.R;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

public class SuccessFragment extends Fragment implements SurveyActivity.SurveyScreen {
    @Override
    public String getScreenName() {
        return "Success";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.apx_success_fragment, container, false);
        view.setBackgroundColor(args.getInt("bgColor"));
        TextView message = view.findViewById(R.id.apx_success_message);
        message.setText(args.getString("message"));
        message.setTextColor(args.getInt("textColor"));
        ((ImageView) view.findViewById(R.id.apx_success_icon)).setColorFilter(args.getInt("iconColor"));
        view.setOnClickListener(v -> getActivity().finish());
        return view;
    }
}
