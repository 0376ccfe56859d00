package o;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expression (as o.OnClickCallback):
 * it hands each click to its binding with the expression's id.
 */
public final class BindingOnClickListener implements View.OnClickListener {
  final valueOf mListener;

  final int mSourceId;

  public BindingOnClickListener(valueOf listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    this.mListener.onClick(this.mSourceId, view);
  }

  public interface valueOf {
    void onClick(int sourceId, View view);
  }

  /** The listener as the contest card row (o.OtherContestCardMessageBindingImpl) implements it: a click on the sender's picture. */
  public interface Listener extends valueOf {
    void onProfileClick(int sourceId, View view);

    @Override
    default void onClick(int sourceId, View view) {
      onProfileClick(sourceId, view);
    }
  }
}
