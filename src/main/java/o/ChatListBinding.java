/*
 * Abstract data-binding class that exposes a chat list screen's views as fields: a floating action
 * button, an included sub-layout binding, a paginating recycler view and a custom swipe-to-refresh
 * container. A concrete subclass passes these views in through the constructor.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChatListBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final IncludedLayoutBinding includedLayout;

  public final PaginationRecyclerView recyclerView;

  public final CustomSwipeToRefresh swipeToRefresh;

  /**
   * Protected and bindable, so layout expressions can observe the view model that drives the list.
   */
  @Bindable
  protected ChatListVM viewModel;

  protected ChatListBinding(Object paramObject, View paramView, int paramInt, FloatingActionButton paramFloatingActionButton, IncludedLayoutBinding paramIncludedLayoutBinding, CustomSwipeToRefresh paramCustomSwipeToRefresh, PaginationRecyclerView paramPaginationRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.fab = paramFloatingActionButton;
    this.includedLayout = paramIncludedLayoutBinding;
    this.swipeToRefresh = paramCustomSwipeToRefresh;
    this.recyclerView = paramPaginationRecyclerView;
  }
}
