package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

/**
 * Binding base of a group's leaderboard band (layout_group_leaderboard): its background view, the
 * band, the rank rows and the arrow that opens the leaderboards. o.GroupLeaderboardBandBindingImpl binds it.
 */
public abstract class GroupLeaderboardBandBinding extends ViewDataBinding {
  public final View mboundView4;

  public final ConstraintLayout mboundView0;

  public final DreamRecyclerView mboundView1;

  public final ImageView mboundView3;

  @Bindable
  protected GroupLeaderboardVM mViewModel;

  protected GroupLeaderboardBandBinding(Object component, View root, int localFieldCount, View background, ConstraintLayout band, DreamRecyclerView rows, ImageView arrow) {
    super(component, root, localFieldCount);
    this.mboundView4 = background;
    this.mboundView0 = band;
    this.mboundView1 = rows;
    this.mboundView3 = arrow;
  }

  public abstract void setViewModel(GroupLeaderboardVM viewModel);

  public GroupLeaderboardVM getViewModel() {
    return this.mViewModel;
  }

  /** The band's rank rows, as the group chat window names them. */
  public DreamRecyclerView getRecyclerView() {
    return mboundView1;
  }
}
