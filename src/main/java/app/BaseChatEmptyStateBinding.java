/*
 * Declares the base data-binding class for the chat empty-state layout. It holds the four views
 * that bindings touch as final fields, plus the bindable chat empty-state view model that a
 * subclass assigns and reads when it binds.
 */
package app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class BaseChatEmptyStateBinding extends ViewDataBinding {
  public final ConstraintLayout createGroupLayout;
  
  @Bindable
  protected ChatEmptyStateVM chatEmptyStateVM;
  
  public final ConstraintLayout layoutContainer;
  
  public final Dream11PagerAnimationView pagerAnimationView;
  
  public final ConstraintLayout startDmLayout;
  
  /**
   * Stores the views the subclass pulls out of the mapped layout. The second container argument
   * becomes layoutContainer and the third becomes startDmLayout.
   */
  protected BaseChatEmptyStateBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, Dream11PagerAnimationView paramDream11PagerAnimationView, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3) {
    super(paramObject, paramView, paramInt);
    this.createGroupLayout = paramConstraintLayout1;
    this.pagerAnimationView = paramDream11PagerAnimationView;
    this.layoutContainer = paramConstraintLayout2;
    this.startDmLayout = paramConstraintLayout3;
  }
}
