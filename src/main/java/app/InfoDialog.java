/*
 * Builds a bottom-sheet information dialog from optional texts, an optional icon resource and a
 * close-button flag, hiding each part whose value is missing. The same instance listens to taps on
 * the close button, action text, secondary text and subtitle. onClick picks one Callback method by
 * matching the tapped view's id against three fixed ids, then always dismisses. The mask
 * constructor nulls or clears chosen arguments and delegates to the full constructor.
 */
package app;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

public final class InfoDialog extends BaseDialog implements View.OnClickListener {

    private final Callback callback;

    // Arguments whose bit is set in the mask fall back to their defaults.
    public InfoDialog(Context context, Callback callback, CharSequence title, CharSequence message, CharSequence primaryButtonText, CharSequence subtitle, CharSequence secondaryButtonText, Integer whiteLogoRes, boolean crossButton, int kotlinDefaultMask5Erased) {

        // Bits 1 and 2 are never checked, so context and callback always pass through; for
        // example, mask 12 (4 | 8) nulls title and message and keeps the rest.
        this(
                context, callback,
                (kotlinDefaultMask5Erased & 4) != 0 ? null : title,
                (kotlinDefaultMask5Erased & 8) != 0 ? null : message,
                (kotlinDefaultMask5Erased & 16) != 0 ? null : primaryButtonText,
                (kotlinDefaultMask5Erased & 32) != 0 ? null : subtitle,
                (kotlinDefaultMask5Erased & 64) != 0 ? null : secondaryButtonText,
                (kotlinDefaultMask5Erased & 128) != 0 ? null : whiteLogoRes,
                (kotlinDefaultMask5Erased & 256) != 0 ? false : crossButton
        );
    }

    public InfoDialog(Context context, Callback callback, CharSequence title, CharSequence message, CharSequence primaryButtonText, CharSequence subtitle, CharSequence secondaryButtonText, Integer whiteLogoRes, boolean crossButton) {
        super(context, R.style.LightBottomSheetDialogTheme);
        this.callback = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent and not attached; if the binding comes back null, no
        // content is set and no click listeners are installed.
        InfoDialogBinding binding = (InfoDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558582, null, false);
        if (binding != null) {
            setContentView(binding.getRoot());
            binding.title.setText(title);
            // The close button is shown only when crossButton is true.
            binding.closeButton.setVisibility(crossButton ? View.VISIBLE : View.GONE);
            binding.closeButton.setOnClickListener(this);
            View view = binding.secondaryText;
            int secondaryVisibility;
            // The secondary text is shown for any non-null value, even an empty one, unlike the
            // action text and subtitle, which also hide when empty.
            if (secondaryButtonText != null) {
                binding.secondaryText.setText(secondaryButtonText);
                secondaryVisibility = View.VISIBLE;
            } else {
                secondaryVisibility = View.GONE;
            }
            view.setVisibility(secondaryVisibility);
            binding.message.setText(message);
            // Only Spannable messages get a link movement method, so embedded clickable spans
            // respond to taps.
            if (message instanceof Spannable) {
                binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.actionText.setText(primaryButtonText);
            // This only hides the view for null or empty text and never sets it visible, so
            // otherwise it keeps the layout's own visibility.
            if (((primaryButtonText == null || primaryButtonText.length() == 0) ? 1 : 0) != 0) {
                binding.actionText.setVisibility(View.GONE);
            }
            binding.subtitle.setText(subtitle);
            if (((subtitle == null || subtitle.length() == 0) ? 1 : 0) != 0) {
                binding.subtitle.setVisibility(View.GONE);
            }
            AppCompatImageView appCompatImageView = binding.icon;
            int iconVisibility = View.GONE;
            // The icon appears only when a resource id is given; otherwise it is hidden.
            if (whiteLogoRes != null) {
                binding.icon.setImageResource(whiteLogoRes.intValue());
                iconVisibility = View.VISIBLE;
            }
            appCompatImageView.setVisibility(iconVisibility);
            binding.actionText.setOnClickListener(this);
            // The secondary text shares this listener, so tapping it runs the negative callback.
            binding.secondaryText.setOnClickListener(this);
            binding.subtitle.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback, a tap only dismisses the dialog.
        Callback listener = callback;
        if (listener != null) {
            // A null view gives a null id, which matches none of the checks, so no callback method
            // runs.
            Number id = v != null ? Integer.valueOf(v.getId()) : null;
            // Each fixed id maps to one method (positive, negative or cross), and any other id
            // calls none of them.
            if (id == null || id.intValue() != 2131364042) {
                if (id == null || id.intValue() != 2131364039) {
                    if ((id != null && id.intValue() == 2131362305) == true) {
                        listener.onCrossButtonClicked();
                    }
                } else {
                    listener.onNegativeButtonClicked();
                }
            } else {
                listener.onPositiveButtonClicked();
            }
        }
        // Dismissal happens after every tap, whether or not a callback method ran.
        dismiss();
    }

    /**
     * At most one of these methods is called per tap, just before the dialog dismisses.
     */
    public interface Callback {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onCrossButtonClicked();

    }

}
