/*
 * Renders one checkbox-style option of a multiple-choice question. The constructor inflates the
 * layout and sets the text; when an image URL is given, it loads the image with Glide and hides
 * the checkbox. It then paints the unselected state and wires the row click and the checkbox
 * change to the listener classes. Every state change goes through setIsSelected, which stores the
 * flag and repaints; outside code reaches it through the static toggle and setSelectedState.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import o.DpConverter;
import internal.R;
import o.ThemeColorUtils;
import core.MultiCorrectOptionCheckedListener;
import core.MultiCorrectOptionClickListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MultiCorrectOptionView extends LinearLayout {
    public Boolean hasImage = false;

    public String optionId;

    public CheckBox checkBox;
    public ImageView optionImage;
    public TextView optionText;
    public LinearLayout optionLayout;

    /**
     * optionImage must be non-null because isEmpty is called on it; an empty string means no
     * image, so the checkbox stays visible instead.
     */
    public MultiCorrectOptionView(final Context context, String optionId, String optionText, String optionImage, int imageHeight) {
        super(context);

        this.optionId = optionId;
        inflate(getContext(), R.layout.plotline_multi_correct_option_layout, this);

        hasImage = !optionImage.isEmpty();

        this.checkBox = (CheckBox) findViewById(R.id.checkbox);
        this.optionImage = (ImageView) findViewById(R.id.option_image);
        this.optionText = (TextView) findViewById(R.id.option_text);
        this.optionLayout = (LinearLayout) findViewById(R.id.ll_option);

        this.optionText.setText(optionText);

        // Check for whether image needs to be shown and adjust layout
        if (hasImage) {
            // The same DpConverter.valueOf conversion sizes both the image
            // height and the corner radius, from 2. Both results are truncated to int.
            int imageHeightPx = (int)DpConverter.valueOf(imageHeight);
            int radius = (int)DpConverter.valueOf(2);
            RequestOptions requestOptions = new RequestOptions()
                .override(imageHeightPx)
                .centerCrop();
            RoundedCorners transformation = new RoundedCorners(radius);

            Glide.with(context)
                    .load(optionImage)
                    .apply(requestOptions)
                    .transform(transformation)
                    .into(this.optionImage);

            // Fixing the ImageView height to the converted value makes the row take its full
            // height before Glide finishes loading.
            this.optionImage.getLayoutParams().height = imageHeightPx;
            this.checkBox.setVisibility(View.GONE);
        } else {
            this.optionImage.setVisibility(View.GONE);
        }

        // Set unselected state
        setIsSelected(selected);


        this.optionLayout.setOnClickListener(new MultiCorrectOptionClickListener(this));

        // setIsSelected calls checkBox.setChecked, which invokes this listener each time the
        // checked state actually changes, so later state changes reach it again.
        this.checkBox.setOnCheckedChangeListener(new MultiCorrectOptionCheckedListener(this));
    }

    public String getOptionId() {
        return this.optionId;
    }

    public Boolean selected = false;

    private void toggleSelected () {
        this.applySelected(!this.selected);
    }

    private void applySelected (boolean state) {
        this.setIsSelected(state);
    }

    /**
     * Reports the selected field rather than View's own selected state, which this class never
     * sets.
     */
    @Override
    public boolean isSelected() {
        return this.selected;
    }

    public void setIsSelected (Boolean state) {
        this.selected = state;

        int textColor = ThemeColorUtils.values(getContext(), ThemeColorUtils.InstrumentAction, R.attr.plotline_option_text);
        int optBackground = ThemeColorUtils.values(getContext(), ThemeColorUtils.HaptikSDK$a, R.attr.plotline_option_border);
        int boxBackground = ThemeColorUtils.values(getContext(), ThemeColorUtils.$values, R.attr.plotline_option_background);

        // Only the unselected branch sets the text colour, and the constructor always runs that
        // branch first. Both branches use the same textColor, so the text keeps it. The selected
        // background passes textColor where the unselected one passes optBackground.
        if (state) { // Set selected state
            this.checkBox.setChecked(true);
            this.optionLayout.setBackground(ThemeColorUtils.Instrument(getContext(), R.drawable.plotline_optionbgselected, textColor, 1, boxBackground));
            ThemeColorUtils.InstrumentAction(checkBox, textColor);
        } else { // Set unselected state
            this.checkBox.setChecked(false);
            this.optionText.setTextColor(textColor);

            this.optionLayout.setBackground(ThemeColorUtils.Instrument(getContext(), R.drawable.plotline_optionbg, optBackground, 1, boxBackground));

            ThemeColorUtils.InstrumentAction(checkBox, textColor);
        }
    }

    // Entry points for the click and check-change listeners
    public static void toggle(MultiCorrectOptionView option) {
        // Flips the current state: with selected false, this ends in setIsSelected(true), which
        // checks the box and draws the selected background.
        option.toggleSelected();
    }

    public static void setSelectedState(MultiCorrectOptionView option, boolean state) {
        option.applySelected(state);
    }
}
