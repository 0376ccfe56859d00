/*
 * React Native view manager delegate that adds nothing to its base class. Properties go through
 * setProperty to BaseViewManagerDelegate unchanged.
 */
package o;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class GenericViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public GenericViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  
  @Override
  public void setProperty(T view, String propName, Object value) {
    super.setProperty(view, propName, value);
  }
}
