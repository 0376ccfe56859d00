/*
 * Shows one free-text survey question, chosen from a list by position, with a themed text box and
 * a finish button. The constructor themes the inflated layout, hides the image and description
 * when they are absent, and wires two listeners. The finish button's listener goes through
 * onSubmitClicked to submit, which reads the box's text at that moment, and the close button's
 * listener goes through onCancelClicked to close. Both report the question id and the index the
 * screen was built with to the ResponseListener.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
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
import o.OpenTextModalCancelListener;
import o.OpenTextModalSubmitListener;

public class OpenTextModal extends LinearLayout {

    public SurveyQuestion data;

    public OpenTextModal(final Context context, final Integer index, List<SurveyQuestion> listData, final ResponseListener model, Boolean enableBranding) {
        super(context);

        // index must be a valid position in listData; the same index is passed back in every
        // response from this screen.
        this.data = listData.get(index);
        inflate(getContext(), R.layout.plotline_open_text_layout, this);

        LinearLayout layout = findViewById(R.id.open_text_layout);
        layout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background));

        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OpenTextModalCancelListener(this, model, index));
        int descriptionColor = ThemeUtils.getColor(getContext(), ThemeUtils.description, R.color.plotline_description);
        Drawable drawable = ThemeUtils.getTintedDrawable(getContext(), R.drawable.plotline_ic_close, descriptionColor);
        closeButton.setImageDrawable(drawable);

        ImageView questionImage = findViewById(R.id.question_image);
        // A null or empty URL hides the image, so no load is started.
        if (data.imageUrl == null || data.imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
        } else {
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
        // Only an exactly empty description hides its view; any other text, including whitespace,
        // is shown.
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
        // Padding the total by one keeps the bar short of full: with 3 questions, index 0 gives
        // 100/4 = 25 and index 2 gives 300/4 = 75.
        progressBar.setProgress((index + 1) * 100 / (listData.size() + 1));

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(descriptionColor);
        // The branding text is hidden only when enableBranding is true.
        if (enableBranding) {
            plotline.setVisibility(GONE);
        }

        EditText openText = findViewById(R.id.open_text);
        openText.setHint(data.textPlaceholder);
        int optionBorder = ThemeUtils.getColor(getContext(), ThemeUtils.optionBorder, R.color.plotline_option_border);
        int backgroundColor2 = ThemeUtils.getColor(getContext(), ThemeUtils.optionBackground, R.color.plotline_option_background);
        int textColor = ThemeUtils.getColor(getContext(), ThemeUtils.optionText, R.color.plotline_option_text);
        // The text box is drawn with a 1-wide border in the option border color, filled with the
        // option background color; its hint takes the description color rather than the typed-text
        // color.
        Drawable drawableOption = ThemeUtils.getBorderedDrawable(getContext(), R.drawable.plotline_textbg, optionBorder, 1, backgroundColor2);
        openText.setBackground(drawableOption);
        openText.setHintTextColor(descriptionColor);
        openText.setTextColor(textColor);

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
        // The listener receives the EditText itself rather than its current text, so the value
        // sent is whatever is typed when the button is tapped.
        finishButton.setOnClickListener(new OpenTextModalSubmitListener(this, openText, model, index));
    }

    private void submit(EditText openText, ResponseListener model, Integer index) {
        List<String> selectedOption = new ArrayList<>();
        // Empty input is not blocked; it is sent as a list holding one empty string.
        selectedOption.add(openText.getText().toString());
        model.onResponse(
                data.questionId,
                index,
                false,
                selectedOption);
    }

    /**
     * Sends true with an empty list, whereas submit sends false with the typed text.
     */
    private void close(ResponseListener model, Integer index) {
        model.onResponse(
                data.questionId,
                index,
                true,
                new ArrayList<>());
    }

    /** The close and submit buttons' listeners (o/OpenTextModalCancelListener, o/OpenTextModalSubmitListener) call these. */
    public static void onCancelClicked(OpenTextModal modal, ResponseListener model, Integer index) {
        modal.close(model, index);
    }

    public static void onSubmitClicked(OpenTextModal modal, EditText openText, ResponseListener model, Integer index) {
        modal.submit(openText, model, index);
    }
}
