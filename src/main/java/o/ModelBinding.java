/*
 * Abstract data-binding base class whose bindable model field is visible to subclasses; its
 * constructor forwards everything to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModelBinding
  extends ViewDataBinding
{
  @Bindable
  protected Model model;
  
  protected ModelBinding(Object bindingComponent, View root, int localFieldCount)
  {
    super(bindingComponent, root, localFieldCount);
  }
}
