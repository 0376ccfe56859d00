/*
 * Builds a survey question card for a numeric scale. It inflates the shared rating layout, colors
 * it with values resolved through ThemeUtils, and adds one tappable cell for each value from
 * scaleRangeStart to scaleRangeEnd. From outside the class, the private highlightRating and
 * dismiss are reached only through the public static onStarClicked and handleCloseClick.
 * highlightRating restyles the chosen cell and, 500 ms later, reports the value to the
 * ResponseListener; dismiss reports at once. Both report under item.questionId and the index the
 * view was built with.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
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
import o.RatingViewStarListener;
import o.RatingViewSubmitListener;
import internal.ResponseListener;
import internal.ThemeUtils;

public class RatingView extends LinearLayout {
    /**
     * Set once in the constructor and read again by every click path, so cell positions and NPS
     * bands are always judged against this question.
     */
    public SurveyQuestion item;

    /**
     * index must be a valid position in items. item.description, lowLabel and highLabel must be
     * non-null because they are compared with equals. isSurvey only controls whether the branding
     * text is shown.
     */
    public RatingView(Context mContext, Integer index, List<SurveyQuestion> items, final ResponseListener responseSink, Boolean isSurvey) {
        super(mContext);
        item = items.get(index);
        LinearLayout.inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout ratingLayout = (LinearLayout) this.findViewById(R.id.rating_layout);
        @ColorInt int backgroundColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background);
        ratingLayout.setBackgroundColor(backgroundColor);

        ImageView closeButton = (ImageView) this.findViewById(R.id.close_button);
        // The listener is given the question index so a close can be reported for the right
        // question.
        closeButton.setOnClickListener(new RatingViewSubmitListener(this, responseSink, index));
        @ColorInt int descriptionColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.tintDrawable(getContext(), R.drawable.plotline_ic_close, descriptionColor));

        ImageView imageView = (ImageView) this.findViewById(R.id.question_image);
        // An image is shown only for a non-null, non-empty URL; otherwise the view is removed from
        // layout with GONE.
        if (item.imageUrl == null || item.imageUrl.isEmpty()) {
            imageView.setVisibility(GONE);
        } else {
            // A parsed width of zero or less keeps the width from the layout file; a positive one
            // overrides it in pixels.
            int width = (int) ImageUtils.parseWidth(item.imageWidth);
            if (width > 0) {
                imageView.getLayoutParams().width = width;
            }
            ImageUtils.loadImage(item.imageUrl, mContext, imageView);
            imageView.setVisibility(VISIBLE);
        }

        final TextView questionTextView = (TextView) this.findViewById(R.id.question_text);
        @ColorInt int titleColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.titleAttr, R.color.plotline_title);
        questionTextView.setTextColor(titleColor);
        questionTextView.setText(item.questionText);

        TextView descriptionView = (TextView) this.findViewById(R.id.description_text);
        descriptionView.setTextColor(descriptionColor);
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
        // Integer division runs before Math.round, so the quotient is already truncated; with
        // index 0 of 2 items, 100 * 1 / 3 gives 33. With index 1 of 3 items, 200 / 4 gives 50. The
        // extra 1 in the divisor keeps the last question below 100.
        int progPercent = Math.round(100 * (index + 1) / (items.size() + 1));
        progressBar.setProgress(progPercent);

        // plotline
        TextView plotline = (TextView) this.findViewById(R.id.plotline);
        plotline.setTextColor(descriptionColor);
        if (isSurvey) {
            plotline.setVisibility(GONE);
        }

        // ratings
        LinearLayout ratingsLayout = (LinearLayout) this.findViewById(R.id.ll_ratings);
        LinearLayout labelLayout = (LinearLayout) this.findViewById(R.id.ll_label);
        TextView lowLabelTextView = (TextView) this.findViewById(R.id.low_label);
        TextView highLabelTextView = (TextView) this.findViewById(R.id.high_label);

        // option colors
        @ColorInt int optionTextColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);
        @ColorInt final int optionBorderColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionBorderAttr, R.color.plotline_option_border);
        @ColorInt final int optionBackgroundColor = ThemeUtils.resolveColor(this.getContext(), ThemeUtils.optionBackgroundAttr, R.color.plotline_option_background);

        lowLabelTextView.setTextColor(optionTextColor);
        highLabelTextView.setTextColor(optionTextColor);

        // The low/high label row needs both labels; if either is empty the whole row is hidden.
        if (item.lowLabel.equals("") || item.highLabel.equals("")) {
            labelLayout.setVisibility(GONE);
        } else {
            lowLabelTextView.setText(item.lowLabel);
            highLabelTextView.setText(item.highLabel);
        }

        // Converts 60 dp to pixels, rounding to nearest; at density 2.0 this is 120.5 truncated to
        // 120, and at 2.625 it is 158.
        final int ITEM_HEIGHT = (int) (60.0f * mContext.getResources().getDisplayMetrics().density + 0.5f);
        // The traffic-light styling applies only to colored 0–10 scales; a colored 1–10 scale
        // keeps the plain look.
        final boolean isNps = item.isColored && item.scaleRangeStart == 0 && item.scaleRangeEnd == 10;

        // The range is inclusive, so 1..5 gives five cells; if start exceeds end, no cells are
        // added.
        for (int i = item.scaleRangeStart; i <= item.scaleRangeEnd; i++) {
            final TextView ratingTextView = new TextView(mContext);
            // Weight 1 on every cell lets them share the row's width equally.
            android.widget.LinearLayout.LayoutParams ratingTextViewLayoutParams = new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT, 1);
            ratingTextView.setLayoutParams(ratingTextViewLayoutParams);
            ratingTextView.setText(String.valueOf(i));
            ratingTextView.setTextColor(optionTextColor);
            ratingTextView.setGravity(Gravity.CENTER);
            ratingTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics()));

            // default background
            if (i == item.scaleRangeStart) {
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemleftbg, optionBorderColor, 1, optionBackgroundColor));
            } else if (i == item.scaleRangeEnd) {
                // A one-value scale, where start equals end, takes the first branch, so its single
                // cell gets the left-edge shape.
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemrightbg, optionBorderColor, 1, optionBackgroundColor));
            } else {
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitembg, optionBorderColor, 1, optionBackgroundColor));
            }

            // NPS cells override the default look with white text, a larger size and a band color,
            // e.g. 6 gives detractorColor, 8 passiveColor and 9 promoterColor. The three color
            // strings must be accepted by Color.parseColor, which throws IllegalArgumentException
            // otherwise.
            if (isNps) {
                ratingTextView.setTextColor(Color.WHITE);
                ratingTextView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6.0f, getResources().getDisplayMetrics()));
                // score bands: up to 6, up to 8, above 8
                int bgColor = i <= 6 ? Color.parseColor(item.detractorColor)
                        : i <= 8 ? Color.parseColor(item.passiveColor)
                        : Color.parseColor(item.promoterColor);
                int bgRes = R.drawable.plotline_ratingitembg;
                if (i == item.scaleRangeStart) {
                    bgRes = R.drawable.plotline_ratingitemleftbg;
                } else if (i == item.scaleRangeEnd) {
                    bgRes = R.drawable.plotline_ratingitemrightbg;
                }
                // The border uses the card's background color and the fill uses the band color.
                ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), bgRes, backgroundColor, 1, bgColor));
            }

            final int rating = i;
            // The listener carries everything onStarClicked needs, including isNps and the
            // question index.
            ratingTextView.setOnClickListener(new RatingViewStarListener(this, rating, ratingTextView, optionTextColor, optionBackgroundColor, isNps, responseSink, index));
            ratingsLayout.addView(ratingTextView);
        }
    }

    /**
     * Swaps the tapped cell to the selected shape for its position, then posts the submit 500 ms
     * later on a Handler bound to the calling thread's Looper, so the highlight can draw first.
     * Nothing here resets other cells, and each call posts its own submit.
     */
    private void highlightRating(int rating, TextView ratingTextView, @ColorInt int borderColor, @ColorInt int optionBackgroundColor, boolean isNps, ResponseListener responseSink, Integer questionIndex) {
        if (rating == item.scaleRangeStart) {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemleftbgselected, borderColor, 1, optionBackgroundColor));
        } else if (rating == item.scaleRangeEnd) {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitemrightbgselected, borderColor, 1, optionBackgroundColor));
        } else {
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), R.drawable.plotline_ratingitembgselected, borderColor, 1, optionBackgroundColor));
        }

        // For NPS the selected shape is replaced by the plain shape with both border and fill in
        // the band color, so the chosen cell loses the card-colored border.
        if (isNps) {
            int bgColor = rating <= 6 ? Color.parseColor(item.detractorColor)
                    : rating <= 8 ? Color.parseColor(item.passiveColor)
                    : Color.parseColor(item.promoterColor);
            int bgRes = R.drawable.plotline_ratingitembg;
            if (rating == item.scaleRangeStart) {
                bgRes = R.drawable.plotline_ratingitemleftbg;
            } else if (rating == item.scaleRangeEnd) {
                bgRes = R.drawable.plotline_ratingitemrightbg;
            }
            ratingTextView.setBackground(ThemeUtils.ratingItemBackground(getContext(), bgRes, bgColor, 1, bgColor));
        }

        // submit
        new Handler().postDelayed(() -> submitRating(rating, responseSink, questionIndex), 500);

    }

    /**
     * Sends the scale value itself as a one-element string list, e.g. 7 becomes ["7"], with the
     * flag false.
     */
    private void submitRating(int rating, ResponseListener responseSink, Integer questionIndex) {
        ArrayList<String> selection = new ArrayList<>();
        selection.add(String.valueOf(rating));
        responseSink.submitResponse(item.questionId, questionIndex, false, selection);
    }

    /**
     * Closing reports the same question with the flag true and an empty selection.
     */
    private void dismiss(ResponseListener responseSink, Integer questionIndex) {
        responseSink.submitResponse(item.questionId, questionIndex, true, new ArrayList<>());
    }

    /**
     * Public static entry so code outside the class can drive the private highlightRating on a
     * given view.
     */
    public static void onStarClicked(RatingView view, int rating, TextView ratingTextView, int borderColor, int optionBackgroundColor, boolean isNps, ResponseListener responseSink, Integer questionIndex) {
        view.highlightRating(rating, ratingTextView, borderColor, optionBackgroundColor, isNps, responseSink, questionIndex);
    }

    /**
     * Public static entry into the private dismiss for the given view.
     */
    public static void handleCloseClick(RatingView view, ResponseListener responseSink, Integer questionIndex) {
        view.dismiss(responseSink, questionIndex);
    }
}
