/*
 * Bottom-sheet dialog showing a title, a message, a call-to-action button and an optional icon,
 * and reporting the button press to a Listener. The constructor inflates and fills the layout;
 * onClick forwards the press and then dismisses the dialog.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import app.BaseDialog;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;

public class MessageDialog extends BaseDialog implements View.OnClickListener {
  private final Listener listener;

  public MessageDialog(
      Context context,
      Listener listener,
      CharSequence title,
      CharSequence message,
      CharSequence actionText,
      @DrawableRes Integer icon
  ) {
    super(context, R.style.LightBottomSheetDialogTheme);
    Intrinsics.checkNotNullParameter(context, "context");
    this.listener = listener;

    var binding = (BaseChatLayoutBinding) DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.bottomsheet_title_image_cta,
        null,
        false
    );
    // When inflation yields no binding, the dialog is left with no content view and no click
    // handler.
    if (binding == null) {
      return;
    }

    setContentView(binding.getRoot());
    binding.titleView.setText(title);
    binding.footerView.setText(message);
    // Spannable messages get LinkMovementMethod so that links inside them can be tapped.
    if (message instanceof Spannable) {
      binding.footerView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    binding.actionButton.setText(actionText);
    if (icon != null) {
      binding.iconView.setImageResource(icon);
      binding.iconView.setVisibility(View.VISIBLE);
    } else {
      binding.iconView.setVisibility(View.GONE);
    }
    binding.actionButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The listener fires only for a view with id action_retry, but the dialog is dismissed on
    // every click.
    if (listener != null && view != null && view.getId() == R.id.action_retry) {
      listener.onAction();
    }
    dismiss();
  }


  public interface Listener {
    void onAction();
  }
}
