package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Holds the cancel and exit buttons and the root of the exit-or-block sheet, plus its bound view
 * model.
 */
public abstract class ExitOrBlockUserLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  
  @Bindable
  protected ExitOrBlockUserVM mVm;
  
  public final CustomTextView exitButton;
  
  public final CustomTextView cancelButton;
  
  /**
   * Cancel comes before exit. Swapping these arguments swaps the two buttons.
   */
  protected ExitOrBlockUserLayoutBinding(Object paramObject, View paramView, int paramInt, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, paramInt);
    this.cancelButton = paramCustomTextView1;
    this.exitButton = paramCustomTextView2;
    this.rootLayout = paramLinearLayout;
  }
}
