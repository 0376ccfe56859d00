/*
 * Shows one survey step, picked from a list by position, that asks for no input: a question, an
 * optional image and description, and a single confirm button. Confirming goes through
 * onConfirmClicked to submit, which reports a fixed "SUBMIT" value. The close button's listener
 * goes through onCancelClicked to close, which reports a dismissal. Both responses carry the
 * question id and the index given to the constructor.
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
import internal.ResponseListener;
import internal.ThemeUtils;
import core.PromptClickListener;
import o.PromptModalConfirmListener;

public class PromptModal extends LinearLayout {
    public SurveyQuestion data;

    public PromptModal(final Context context, final Integer index, List<SurveyQuestion> listData, final ResponseListener model, Boolean enableBranding) {
        super(context);
        // An index outside listData throws here, before the layout is inflated.
        this.data = listData.get(index);

        // Inflation comes first because every findViewById below searches the children it adds.
        inflate(getContext(), R.layout.plotline_prompt_layout, this);

        LinearLayout layout = findViewById(R.id.prompt_layout);
        layout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new PromptClickListener(this, model, index));
        int descriptionColor = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);
        Drawable drawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionColor);
        closeButton.setImageDrawable(drawable);

        ImageView questionImage = findViewById(R.id.question_image);
        if (data.imageUrl == null || data.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
        } else {
            // A converted width of zero or less keeps the width set in the layout.
            int width = (int) ImageUtils.toPixels(data.imageWidth);
            if (width > 0) {
                questionImage.getLayoutParams().width = width;
            }
            ImageUtils.loadImage(data.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }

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

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int valueColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int backgroundColor = ThemeUtils.getColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(progressBar, valueColor);
        ThemeUtils.setProgressBackgroundColor(progressBar, backgroundColor);
        // With 2 questions, index 0 gives 100/3 = 33 and index 1 gives 200/3 = 66, so the bar
        // stops short of 100 on the last step.
        progressBar.setProgress((index + 1) * 100 / (listData.size() + 1));

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionColor);
        // The branding text is hidden only when enableBranding is true.
        if (enableBranding) {
            plotline.setVisibility(GONE);
        }

        TextView finishButton = findViewById(R.id.finish_button);
        int finishButtonBackground = ThemeUtils.getColor(getContext(), ThemeUtils.buttonBackground, R.color.plotline_button_background);
        Drawable drawableButton = ThemeUtils.getTintedDrawable(
                getContext(), R.drawable.plotline_button_black, finishButtonBackground);
        finishButton.setBackground(drawableButton);
        finishButton.setTextColor(ThemeUtils.getColor(getContext(), ThemeUtils.buttonText, R.color.plotline_button_text));
        finishButton.setText(data.buttonText);
        // Set visible here, so the button shows no matter what visibility the layout file gives
        // it.
        finishButton.setVisibility(VISIBLE);
        finishButton.setOnClickListener(new PromptModalConfirmListener(this, model, index));
    }

    /**
     * Passes true with an empty list, where submit passes false and a value.
     */
    private void close(ResponseListener model, Integer index) {
        model.onResponse(
                data.questionId,
                index,
                true,
                new ArrayList<>());
    }

    /**
     * Builds a new list on each call, so each response gets its own one-element list.
     */
    private void submit(ResponseListener model, Integer index) {
        List<String> selectedOption = new ArrayList<>();
        // The single response value is this fixed literal, not anything the user entered.
        selectedOption.add("SUBMIT");
        model.onResponse(
                data.questionId,
                index,
                false,
                selectedOption);
    }

    /** The close button's listener (core/PromptClickListener) calls this. */
    public static void onCancelClicked(PromptModal modal, ResponseListener model, Integer index) {
        modal.close(model, index);
    }

    /** The button's listener (o/PromptModalConfirmListener) calls this. */
    public static void onConfirmClicked(PromptModal modal, ResponseListener model, Integer index) {
        modal.submit(model, index);
    }
}
