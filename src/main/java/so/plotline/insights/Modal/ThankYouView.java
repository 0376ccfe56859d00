/*
 * Builds the thank-you screen of a campaign modal. It inflates a layout and colours its
 * background, title, check icon and description from theme attributes. 1.5 seconds after
 * construction it reports a "thankyou" selection for the campaign to the given listener.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import internal.R;
import o.ThemeColorUtils;
import o.OnSelectedListener;

public class ThankYouView extends LinearLayout {

    /**
     * hideModalDesc is unboxed, so it must be non-null. The Handler created below binds to the
     * constructing thread's Looper, so that thread must have one.
     */
    public ThankYouView(final Context context, final Integer campaignId, String title, final OnSelectedListener dispatchLowMemory, Boolean hideModalDesc) {
        super(context);

        inflate(getContext(), R.layout.plotline_thank_you_layout, this);

        LinearLayout bgLayout = (LinearLayout)findViewById(R.id.thank_you_layout);
        bgLayout.setBackgroundColor(ThemeColorUtils.values(getContext(), ThemeColorUtils.values, R.attr.plotline_background));

        TextView thankYouTextView = (TextView)findViewById(R.id.thank_you_screen_text);

        int alertTextColor = ThemeColorUtils.values(getContext(), ThemeColorUtils.Instrument, R.attr.plotline_title);
        thankYouTextView.setTextColor(alertTextColor);
        thankYouTextView.setText(title);

        ImageView imageView = (ImageView)findViewById(R.id.thank_you_imgv);
        // The check icon is built from alertTextColor, the same colour as the title text.
        Drawable img = ThemeColorUtils.valueOf(getContext(), R.drawable.plotline_ic_check, alertTextColor);
        imageView.setImageDrawable(img);

        TextView alertDescTextView = (TextView)findViewById(R.id.plotline);
        int alertDescTextColor = ThemeColorUtils.values(getContext(), ThemeColorUtils.valueOf, R.attr.plotline_description);
        alertDescTextView.setTextColor(alertDescTextColor);

        if (hideModalDesc) alertDescTextView.setVisibility(GONE);

        // Report the thank-you screen after a delay
        Handler handler = new Handler();
        int delay = 1500;

        handler.postDelayed(new Runnable(){
            @Override
            public void run(){
                // Fires once, on the Handler's thread, passing the fixed tag "thankyou", the
                // campaign id, true and null.
                dispatchLowMemory.onSelected("thankyou", campaignId, true, null);
            }
        }, delay);
    }
}
