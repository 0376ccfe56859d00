package o;

import android.view.View;

import com.app.dream11.model.NewEvents;

import common.TaggedViewEventHandler;

/**
 * Binding adapters of the group chat's layouts; the others they
 * call are common/BindingAdapters.kt's.
 */
public final class GroupChatBindingAdapters {
  private GroupChatBindingAdapters() {
  }

  /**
   * Tags the view with its tag text (the name of the view's analytics event) and hands that event
   * to the handler, which tracks it.
   */
  public static void setTaggedText(View view, String tag, TaggedViewEventHandler handler) {
    view.setTag(tag);
    if (handler != null && tag != null) {
      handler.onTaggedViewEvent(new NewEvents(tag));
    }
  }

  /** Shows the view for true, hides it (GONE) for false. */
  public static void Instrument(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
