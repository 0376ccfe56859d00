// Stand-in for the Ixtelin SDK's survey question screen (the SDK is not served), for SurveyActivity: the survey's
// questions ("questions" of its UI JSON: each an id, a text and its options) one at a time; a tapped option is the
// answer (the SDK's event "apx_survey_question_answered"), and after the last one the survey counts as shown
// (core.ce.ContextEvaluator) and the activity shows its success screen.
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.R;
import com.ixtelin.androidsdk.plugins.survey.StyleUtils;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionFragment extends Fragment implements SurveyActivity.SurveyScreen {
    private JSONObject ui;
    private JSONArray questions;
    private int index;
    private View view;

    @Override
    public String getScreenName() {
        return "Question";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.apx_question_fragment, container, false);
        try {
            ui = new JSONObject(getArguments().getString("uiJson"));
        } catch (JSONException e) {
            ui = new JSONObject();
        }
        questions = ui.optJSONArray("questions");
        if (questions == null) {
            questions = new JSONArray();
        }
        showQuestion();
        return view;
    }

    private void showQuestion() {
        JSONObject question = questions.optJSONObject(index);
        if (question == null) {
            ContextEvaluator.getInstance().updateShowCount(getArguments().getString("uuid"));
            ((SurveyActivity) getActivity()).showSuccessFragment();
            return;
        }
        TextView text = view.findViewById(R.id.apx_question_text);
        text.setText(question.optString("text"));
        StyleUtils.applyTextColor(StyleUtils.parseColor(ui.optString("question_text_color"), R.color.apx_default_question_text_color), text);
        LinearLayout options = view.findViewById(R.id.apx_question_options);
        options.removeAllViews();
        JSONArray choices = question.optJSONArray("options");
        for (int i = 0; choices != null && i < choices.length(); i++) {
            String choice = choices.optString(i);
            TextView option = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.apx_question_option, options, false);
            option.setText(choice);
            option.setOnClickListener(v -> {
                Attributes attributes = new Attributes();
                attributes.putAttribute("survey_id", getArguments().getString("uuid"));
                attributes.putAttribute("question_id", question.optString("id"));
                attributes.putAttribute("answer", choice);
                IxtelinSDK.logAppEvent("apx_survey_question_answered", attributes);
                index++;
                showQuestion();
            });
            options.addView(option);
        }
    }
}
