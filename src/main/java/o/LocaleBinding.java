/*
 * Abstract binding base that holds three @Bindable values, padding, title and text color, which a
 * subclass binding sets and applies to its views.
 */
package o;

import android.view.View;

public abstract class LocaleBinding extends androidx.databinding.ViewDataBinding {

  @androidx.databinding.Bindable
  protected Integer padding;
  @androidx.databinding.Bindable
  protected String title;
  @androidx.databinding.Bindable
  protected Integer textColor;

  protected LocaleBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
