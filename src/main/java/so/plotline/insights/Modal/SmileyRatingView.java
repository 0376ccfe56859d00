/*
 * Builds a survey question card whose options are emoji-style strings taken from the "smiley"
 * field of each entry in item.options. It reuses the shared rating layout and theming, always
 * hides the low/high label row, and adds one equal-width cell per option. A selection reaches the
 * private highlightSmiley through the static handleSmileyClick; it marks the cell and, 500 ms
 * later, submits the option's zero-based position. A close reaches dismiss through
 * handleCloseClick.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

import internal.ImageUtils;
import app.SurveyQuestion;
import internal.R;
import internal.ResponseListener;
import core.RatingOptionClickListener;
import o.SmileyRatingClickListener;
import internal.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SmileyRatingView extends LinearLayout {
    /**
     * Set once in the constructor; the click paths read its options length and questionId from it.
     */
    public SurveyQuestion item;

    /**
     * index must be a valid position in items, and item.description must be non-null for the
     * equals check.
     */
    public SmileyRatingView(Context mContext, Integer index, List<SurveyQuestion> items, final ResponseListener responseSink, Boolean isSurvey) {
        super(mContext);
        item = items.get(index);
        LinearLayout.inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout ratingLayout = (LinearLayout) this.findViewById(R.id.rating_layout);
        @ColorInt int backgroundColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background);
        ratingLayout.setBackgroundColor(backgroundColor);

        ImageView closeButton = (ImageView) this.findViewById(R.id.close_button);
        // The close listener is given the question index so the dismissal is reported for the
        // right question.
        closeButton.setOnClickListener(new SmileyRatingClickListener(this, responseSink, index));
        @ColorInt int descriptionColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.tintDrawable(getContext(), R.drawable.plotline_ic_close, descriptionColor));

        ImageView imageView = (ImageView) this.findViewById(R.id.question_image);
        // An image is shown only for a non-null, non-empty URL.
        if (item.imageUrl == null || item.imageUrl.isEmpty()) {
            imageView.setVisibility(GONE);
        } else {
            // A positive parsed width overrides the layout width in pixels; zero or less keeps the
            // layout's width.
            int width = (int) ImageUtils.parseWidth(item.imageWidth);
            if (width > 0) {
                imageView.getLayoutParams().width = width;
            }
            ImageUtils.loadImage(item.imageUrl, mContext, imageView);
            imageView.setVisibility(VISIBLE);
        }

        TextView questionTextView = (TextView) this.findViewById(R.id.question_text);
        @ColorInt int titleColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.titleAttr, R.color.plotline_title);
        questionTextView.setTextColor(titleColor);
        questionTextView.setText(item.questionText);

        TextView descriptionView = (TextView) this.findViewById(R.id.description_text);
        descriptionView.setTextColor(descriptionColor);
        // An empty description hides its view rather than showing a blank line.
        if (item.description.equals("")) {
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setText(item.description);
        }

        // number of items towards completing the survey
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        @ColorInt int progressValueColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.progressValueAttr, R.color.plotline_progress_value);
        @ColorInt int progressBackgroundColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.progressBackgroundAttr, R.color.plotline_progress_background);
        ThemeUtils.setProgressColor(progressBar, progressValueColor);
        ThemeUtils.setProgressBackgroundColor(progressBar, progressBackgroundColor);
        // Integer division truncates before rounding; e.g. index 2 of 3 items gives 300 / 4 = 75.
        // The last question stays below 100.
        int progPercent = Math.round(100 * (index + 1) / (items.size() + 1));
        progressBar.setProgress(progPercent);

        // plotline
        TextView plotline = (TextView) this.findViewById(R.id.plotline);
        plotline.setTextColor(descriptionColor);
        // In a survey the branding text is hidden.
        if (isSurvey) {
            plotline.setVisibility(GONE);
        }

        // ratings
        LinearLayout ratingsLayout = (LinearLayout) this.findViewById(R.id.ll_ratings);
        LinearLayout labelLayout = (LinearLayout) this.findViewById(R.id.ll_label);
        // Smiley questions never show the low/high label row, whatever the labels hold.
        labelLayout.setVisibility(GONE);

        // get the smileys
        final ArrayList<String> smileys = new ArrayList<>();
        // Every entry needs a "smiley" string. An entry that fails is skipped and leaves this list
        // shorter than item.options, while the display loop below indexes it by position.
        for (int i = 0; i < item.options.length(); i++) {
            // Each entry is read by position, so the order of smileys follows the order of
            // item.options.
            try {
                JSONObject jObj = item.options.getJSONObject(i);
                smileys.add(jObj.getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // option colors
        @ColorInt int optionTextColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);
        @ColorInt final int optionBorderColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionBorderAttr, R.color.plotline_option_border);
        @ColorInt final int optionBackgroundColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionBackgroundAttr, R.color.plotline_option_background);

        // 60 dp to pixels rounded to nearest, e.g. 120 at density 2.0.
        final int ITEM_HEIGHT = (int) (60.f * mContext.getResources().getDisplayMetrics().density + 0.5f);

        // Loops over item.options again rather than over smileys, so each position i is expected
        // to have a matching smiley.
        for (int i = 0; i < item.options.length(); i++) {
            final TextView ratingTextView = new TextView(mContext);
            android.widget.LinearLayout.LayoutParams ratingTextViewLayoutParams = new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT, 1);
            ratingTextView.setLayoutParams(ratingTextViewLayoutParams);
            // The cell shows the smiley string, but the value reported later is its position i,
            // not this text.
            ratingTextView.setText(smileys.get(i));
            ratingTextView.setGravity(Gravity.CENTER);
            // A 10 sp base size, twice the numeric scale's 5, since each cell holds a single
            // glyph.
            ratingTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, this.getResources().getDisplayMetrics()));
            ratingTextView.setTextColor(optionTextColor);

            // default background
            if (i == 0) {
                // The first option gets the left-edge shape; with a single option it also wins
                // over the right-edge branch.
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemleftbg, optionBorderColor, 1, optionBackgroundColor));
            } else if (i == item.options.length() - 1) {
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemrightbg, optionBorderColor, 1, optionBackgroundColor));
            } else {
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitembg, optionBorderColor, 1, optionBackgroundColor));
            }

            final int rating = i;
            // The listener carries the position, the cell and the question index that
            // handleSmileyClick expects.
            ratingTextView.setOnClickListener(new RatingOptionClickListener(this, rating, ratingTextView, optionTextColor, optionBackgroundColor, responseSink, index));

            ratingsLayout.addView(ratingTextView);
        }
    }

    /**
     * Sets the selected shape by position, 0 for the left edge and options.length() - 1 for the
     * right, then posts the submit 500 ms later on a Handler for the current thread's Looper.
     * Other cells are left unchanged.
     */
    private void highlightSmiley(int rating, TextView ratingTextView, @ColorInt int borderColor, @ColorInt int optionBackgroundColor, ResponseListener responseSink, Integer questionIndex) {
        if (rating == 0) {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemleftbgselected, borderColor, 1, optionBackgroundColor));
        } else if (rating == item.options.length() - 1) {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemrightbgselected, borderColor, 1, optionBackgroundColor));
        } else {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitembgselected, borderColor, 1, optionBackgroundColor));
        }
        // submit
        new Handler().postDelayed(() -> submitSmiley(rating, responseSink, questionIndex), 500);
    }

    /**
     * Reports the zero-based option position as a one-element list, e.g. the third smiley becomes
     * ["2"], with the flag false.
     */
    private void submitSmiley(int rating, ResponseListener responseSink, Integer questionIndex) {
        ArrayList<String> selection = new ArrayList<>();
        selection.add(String.valueOf(rating));
        responseSink.submitResponse(item.questionId, questionIndex, false, selection);
    }

    /**
     * Closing sends the flag true with an empty selection for this question.
     */
    private void dismiss(ResponseListener responseSink, Integer questionIndex) {
        responseSink.submitResponse(item.questionId, questionIndex, true, new ArrayList<>());
    }

    /**
     * Public static entry into the private highlightSmiley for a given view.
     */
    public static void handleSmileyClick(SmileyRatingView view, int rating, TextView ratingTextView, int borderColor, int optionBackgroundColor, ResponseListener responseSink, Integer questionIndex) {
        view.highlightSmiley(rating, ratingTextView, borderColor, optionBackgroundColor, responseSink, questionIndex);
    }

    /**
     * Public static entry into the private dismiss for a given view.
     */
    public static void handleCloseClick(SmileyRatingView view, ResponseListener responseSink, Integer questionIndex) {
        view.dismiss(responseSink, questionIndex);
    }
}
