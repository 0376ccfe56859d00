/*
 * Builds a survey screen for one question, taken from a list by position, where the respondent
 * picks exactly one option. The constructor parses the question's JSON options, inflates and
 * themes a layout, and adds one option view for each option it can parse. Tapping an option sends
 * that one choice to the ResponseListener, and the close button's listener goes through
 * onCancelClicked to a dismissal response. Both paths report the question id and the index the
 * screen was built with.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import internal.ImageUtils;
import app.SurveyQuestion;
import internal.R;
import core.MultiChoiceSingleCorrectClickListener;
import internal.ResponseListener;
import internal.ThemeUtils;
import so.plotline.insights.OptionModals.SingleCorrectOptionView;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiChoiceSingleCorrectModal extends LinearLayout {
    public SurveyQuestion data;
    /**
     * Holds the entries of data.options in their original order; an entry that fails to parse as a
     * JSON object is logged and left out, so this list can be shorter than the source array.
     */
    public List<JSONObject> options;

    public MultiChoiceSingleCorrectModal(final Context context, final Integer index, final List<SurveyQuestion> listData, final ResponseListener model, Boolean enableBranding) {
        super(context);
        // index must be a valid position in listData, or get throws before anything is inflated.
        this.data = listData.get(index);
        this.options = new ArrayList<>();
        for (int i = 0; i < data.options.length(); i++) {
            try {
                this.options.add(data.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Inflation must come before any findViewById call below, since those lookups search the
        // children it adds to this view.
        inflate(getContext(), R.layout.plotline_multi_choice_single_correct_layout, this);

        LinearLayout layout = findViewById(R.id.plotline_multi_choice_single_correct_layout);
        layout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new MultiChoiceSingleCorrectClickListener(this, model, index));
        int descriptionColor = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);
        Drawable drawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionColor);
        closeButton.setImageDrawable(drawable);

        ImageView questionImage = findViewById(R.id.question_image);
        if (data.imageUrl == null || data.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
        } else {
            // A width of zero or less, after conversion to pixels, keeps the width set in the
            // layout.
            int width = (int) ImageUtils.toPixels(data.imageWidth);
            if (width > 0) {
                questionImage.getLayoutParams().width = width;
            }
            ImageUtils.loadImage(data.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }

        LinearLayout optionsLayout = findViewById(R.id.options_layout);

        TextView questionText = findViewById(R.id.question_text);
        questionText.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.title, R.color.plotline_title));
        questionText.setText(data.questionText);

        TextView descriptionText = findViewById(R.id.description_text);
        descriptionText.setTextColor(descriptionColor);
        if (data.description.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(data.description);
        }

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionColor);
        // The branding text is hidden when enableBranding is true and stays visible when it is
        // false.
        if (enableBranding) {
            plotline.setVisibility(GONE);
        }

        for (JSONObject option : options) {
            try {
                JSONObject iconJson = null;
                String iconUrl = "";
                int iconSize = 0;

                // Options without an icon get an empty URL and a size of 0
                if (option.has("icon") && !option.isNull("icon")) {
                    iconJson = option.getJSONObject("icon");
                }
                if (iconJson != null) {
                    iconUrl = iconJson.getString("url");
                    iconSize = iconJson.getInt("size");
                }

                // A missing optionId or optionText, or an icon object lacking url or size, throws
                // and skips only this option; the rest are still added. Whatever string the option
                // view hands back becomes the single submitted value.
                SingleCorrectOptionView optionView = new SingleCorrectOptionView(context, option.getString("optionId"),
                        option.getString("optionText"), iconUrl, iconSize, s -> submit(model, index, s));

                optionsLayout.addView(optionView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int valueColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int backgroundColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(progressBar, valueColor);
        ThemeUtils.setProgressBackgroundColor(progressBar, backgroundColor);
        // The total is padded by one, so the bar never fills on the last question: with 4
        // questions, index 0 gives 100/5 = 20 and index 3 gives 400/5 = 80. Integer division drops
        // remainders, so index 1 of 2 gives 200/3 = 66.
        progressBar.setProgress((index + 1) * 100 / (listData.size() + 1));
    }

    /** The close button's listener (core/MultiChoiceSingleCorrectClickListener) calls this. */
    public static void onCancelClicked(MultiChoiceSingleCorrectModal modal, ResponseListener model, Integer index) {
        modal.close(model, index);
    }

    /**
     * Reports a dismissal by passing true and an empty list, where submit passes false and the
     * chosen value.
     */
    private void close(ResponseListener model, Integer index) {
        model.onResponse(
                data.questionId,
                index,
                true,
                new ArrayList<>());
    }

    /**
     * Each response carries exactly one value, in a new list built for that call.
     */
    private void submit(ResponseListener model, Integer index, String selectedValue) {
        List<String> selectedOptions = new ArrayList<>();
        selectedOptions.add(selectedValue);
        model.onResponse(
                data.questionId,
                index,
                false,
                selectedOptions);
    }
}
