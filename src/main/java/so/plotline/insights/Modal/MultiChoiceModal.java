/*
 * Builds the view for one multiple-select survey question, pages.get(pageIdx), from a themed
 * inflated layout that holds one MultiCorrectOptionView per option. The close button reports the
 * question as skipped with an empty selection, and the submit button reports the ids of the
 * selected options. Both go through outside listener classes that call the static onCancelClicked
 * and onSubmitClicked, which pass on to the private submit methods and then to the
 * ResponseListener.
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

import app.SurveyQuestion;
import internal.ImageUtils;
import internal.R;
import internal.ResponseListener;
import core.MultiChoiceClickListener;
import o.MultiChoiceSubmitListener;
import internal.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.MultiCorrectOptionView;

public class MultiChoiceModal extends LinearLayout {

    public SurveyQuestion page;
    public List<JSONObject> options;

    public MultiChoiceModal(Context context, Integer pageIdx, List<SurveyQuestion> pages, ResponseListener callback, Boolean hideBranding) {
        super(context);
        this.page = pages.get(pageIdx);
        this.options = new ArrayList<>();
        // An option entry that is not a JSON object is logged and left out, and the remaining
        // options are still shown.
        for (int j = 0; j < this.page.options.length(); j++) {
            try {
                this.options.add(this.page.options.getJSONObject(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        inflate(getContext(), R.layout.plotline_multi_choice_multi_correct_layout, this);

        LinearLayout parentLayout = findViewById(R.id.plotline_multi_choice_multi_correct_layout);
        parentLayout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background));

        ImageView imgClose = findViewById(R.id.close_button);
        imgClose.setOnClickListener(new MultiChoiceClickListener(this, callback, pageIdx));

        int colorDescription = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);

        Drawable imgCloseDrawable = ThemeUtils.getTintedDrawable(getContext(),R.drawable.plotline_ic_close, colorDescription);
        imgClose.setImageDrawable(imgCloseDrawable);

        ImageView questionImage = findViewById(R.id.question_image);
        if (this.page.imageUrl == null || this.page.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
        } else {
            // The configured width is applied only when it converts to a positive pixel count;
            // otherwise the layout's own width stays.
            int imageWidthPercent = (int) ImageUtils.toPixels(this.page.imageWidth);
            if (imageWidthPercent > 0) {
                questionImage.getLayoutParams().width = imageWidthPercent;
            }
            ImageUtils.loadImage(this.page.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }

        TextView questionText = findViewById(R.id.question_text);
        questionText.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.title, R.color.plotline_title));
        questionText.setText(this.page.questionText);

        TextView descriptionText = findViewById(R.id.description_text);
        descriptionText.setTextColor(colorDescription);
        if (this.page.description.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(this.page.description);
        }

        // This local layout shadows the options field, so from here on options means the container
        // of option views.
        LinearLayout options = findViewById(R.id.options_layout);
        for (JSONObject option : this.options) {
            try {
                // An absent or null icon gives an empty url and size 0; an icon without url or
                // size, or an option without optionId or optionText, throws, and only that option
                // is skipped.
                JSONObject icon = (option.has("icon") && !option.isNull("icon")) ? option.getJSONObject("icon") : null;
                String iconUrl = icon != null ? icon.getString("url") : "";
                int iconHeight = icon != null ? icon.getInt("size") : 0;
                MultiCorrectOptionView optionView = new MultiCorrectOptionView(context, option.getString("optionId"), option.getString("optionText"), iconUrl, iconHeight);
                options.addView(optionView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int color = ThemeUtils.getColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int colorBg = ThemeUtils.getColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(progressBar, color);
        ThemeUtils.setProgressBackgroundColor(progressBar, colorBg);
        // Uses integer division over pages.size() + 1: with 3 pages, index 0 shows 100*1/4 = 25
        // and the last index, 2, shows 75, so a valid index never fills the bar.
        progressBar.setProgress(Integer.valueOf(100 * (pageIdx + 1) / (pages.size() + 1)));

        TextView tvBranding = findViewById(R.id.plotline);
        tvBranding.setTextColor(colorDescription);
        // Only hides the label; when hideBranding is false the layout's own visibility stays.
        if (hideBranding) tvBranding.setVisibility(GONE);

        TextView submitButton = findViewById(R.id.finish_button);
        int colorButtonBg = ThemeUtils.getColor(getContext(), ThemeUtils.buttonBackground, R.color.plotline_button_background);
        submitButton.setBackground(ThemeUtils.getTintedDrawable(getContext(),R.drawable.plotline_button_black, colorButtonBg));
        submitButton.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.buttonText, R.color.plotline_button_text));
        submitButton.setText(this.page.buttonText);
        submitButton.setVisibility(VISIBLE);
        // The listener receives the options container, which submitSelected later scans for
        // selected children.
        submitButton.setOnClickListener(new MultiChoiceSubmitListener(this, options, callback, pageIdx));
    }

    private void submitSkipped(ResponseListener callback, Integer pageIdx) {
        // Reports skipped as true with an empty list, whatever options are currently ticked.
        callback.onResponse(this.page.questionId, pageIdx, true, new ArrayList<>());
    }

    private void submitSelected(LinearLayout options, ResponseListener callback, Integer pageIdx) {
        List<String> selectedOptions = new ArrayList<>();
        // Every child of the container must be a MultiCorrectOptionView or the cast fails; ids are
        // collected in display order.
        for (int j = 0; j < options.getChildCount(); j++) {
            MultiCorrectOptionView option = (MultiCorrectOptionView)options.getChildAt(j);
            if (option.isSelected()) {
                selectedOptions.add(option.getOptionId());
            }
        }
        // skipped is false even when nothing is ticked, so an empty list here is an answer with no
        // choices, not a skip.
        callback.onResponse(this.page.questionId, pageIdx, false, selectedOptions);
    }

    /** The close button's listener (core/MultiChoiceClickListener) calls this. */
    public static void onCancelClicked(MultiChoiceModal modal, ResponseListener callback, Integer pageIdx) {
        modal.submitSkipped(callback, pageIdx);
    }

    /** The submit button's listener (o/MultiChoiceSubmitListener) calls this. */
    public static void onSubmitClicked(MultiChoiceModal modal, LinearLayout options, ResponseListener callback, Integer pageIdx) {
        modal.submitSelected(options, callback, pageIdx);
    }
}
