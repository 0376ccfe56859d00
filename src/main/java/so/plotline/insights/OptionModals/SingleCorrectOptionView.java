/*
 * Renders one radio-style option of a single-choice question. The constructor inflates the layout,
 * shows either a Glide-loaded image or a circle indicator, and paints the unselected state. It
 * hands the row click, with the listener and option id, to SingleCorrectOptionClickListener.
 * select paints this option as selected and reports its id to the SelectionListener half a second
 * later. Nothing in this class clears other options or returns an option to unselected.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import o.DpConverter;
import internal.R;
import o.ThemeColorUtils;
import core.SingleCorrectOptionClickListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class SingleCorrectOptionView extends LinearLayout {

    public interface SelectionListener {
        void onOptionSelected(String optionId);
    }

    /**
     * optionId is not stored on the view; it only travels to the click listener and comes back
     * through select. optionImage must be non-null, since isEmpty is called on it.
     */
    public SingleCorrectOptionView(Context context, String optionId, String optionText, String optionImage, int imageHeight, SelectionListener listener) {
        super(context);

        inflate(getContext(), R.layout.plotline_single_correct_option_layout, this);

        // hasImage has no initializer, so it stays null until this assignment.
        hasImage = !optionImage.isEmpty();

        // Here checkBox is a plain TextView, whose background is swapped between the
        // plotline_circle_filled and plotline_circle drawables.
        this.checkBox = (TextView) findViewById(R.id.checkbox);
        this.optionImage = (ImageView) findViewById(R.id.option_image);
        this.optionText = (TextView) findViewById(R.id.option_text);
        this.optionLayout = (LinearLayout) findViewById(R.id.ll_option);

        this.optionText.setText(optionText);

        // Check for whether image needs to be shown and adjust layout
        if (hasImage) {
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

            this.optionImage.getLayoutParams().height = imageHeightPx;
            this.checkBox.setVisibility(View.GONE);
        } else {
            this.optionImage.setVisibility(View.GONE);
        }


        // Any string other than exactly "SELECTED" takes the unselected branch, so this paints the
        // plotline_circle indicator and the plotline_optionbg row.
        setState("UNSELECTED");

        this.optionLayout.setOnClickListener(new SingleCorrectOptionClickListener(this, listener, optionId));
    }

    private void notifySelected (final SelectionListener listener, final String optionId) {
        // Repainting at once shows the choice before the listener runs. The Handler posts to the
        // calling thread's Looper and runs the callback after 500 ms.
        setState("SELECTED");
        // Notify the listener after a short delay
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                listener.onOptionSelected(optionId);
            }
        }, 500);
    }

    public Boolean hasImage;

    public TextView checkBox;
    public ImageView optionImage;
    public TextView optionText;
    public LinearLayout optionLayout;

    public void setState (String state) {
        int textColor = ThemeColorUtils.values(getContext(), ThemeColorUtils.InstrumentAction, R.attr.plotline_option_text);
        int optBackground = ThemeColorUtils.values(getContext(), ThemeColorUtils.HaptikSDK$a, R.attr.plotline_option_border);
        int boxBackground = ThemeColorUtils.values(getContext(), ThemeColorUtils.$values, R.attr.plotline_option_background);

        // The comparison is case-sensitive, so "selected" takes the unselected branch, and a null
        // state throws. As in the multi-choice view, only the unselected branch sets the text
        // colour, and it uses the same textColor either way.
        if (state.equals("SELECTED")) { // Set selected state
            this.checkBox.setBackground(ThemeColorUtils.InstrumentAction(getContext(), R.drawable.plotline_circle_filled, textColor));
            this.optionLayout.setBackground(ThemeColorUtils.Instrument(getContext(), R.drawable.plotline_optionbgselected, textColor, 1, boxBackground));
        } else { // Set unselected state
            this.optionText.setTextColor(textColor);
            this.checkBox.setBackground(ThemeColorUtils.valueOf(getContext(), R.drawable.plotline_circle, textColor, 1));
            this.optionLayout.setBackground(ThemeColorUtils.Instrument(getContext(), R.drawable.plotline_optionbg, optBackground, 1, boxBackground));
        }
    }

    // Entry point for the option click listener
    public static void select(SingleCorrectOptionView option, SelectionListener listener, String optionId) {
        option.notifySelected(listener, optionId);
    }
}
