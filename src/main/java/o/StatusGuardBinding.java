/*
 * Abstract view binding for a layout with one CustomTextView and a bindable click listener, which
 * a subclass stores through setClickListener.
 */
package o;

import android.view.View;

import com.app.dream11.ui.CustomTextView;

public abstract class StatusGuardBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected View.OnClickListener clickListener;
  
  public final CustomTextView textView;
  
  protected StatusGuardBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
  
  public abstract void setClickListener(View.OnClickListener clickListener);
}
