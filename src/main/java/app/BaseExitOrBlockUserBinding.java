package app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Holds the title, subtitle and action row views of the exit-or-block layout, plus its bound view
 * model.
 */
public abstract class BaseExitOrBlockUserBinding extends ViewDataBinding {
  public final LinearLayout actionLayout;
  
  @Bindable
  protected ExitOrBlockUserVM exitOrBlockUserVM;
  
  public final CustomTextView subtitleView;
  
  public final CustomTextView titleView;
  
  /**
   * Title comes before subtitle. Swapping these arguments swaps the two fields.
   */
  protected BaseExitOrBlockUserBinding(Object paramObject, View paramView, int paramInt, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, paramInt);
    this.titleView = paramCustomTextView1;
    this.subtitleView = paramCustomTextView2;
    this.actionLayout = paramLinearLayout;
  }
}
