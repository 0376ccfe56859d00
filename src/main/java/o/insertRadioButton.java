package o;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.model.NewEvents;

import common.TaggedViewEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Binding adapters of the group chat's layouts, under the name their bindings call. */
public final class insertRadioButton {
  private insertRadioButton() {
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

  public static void setVisibility(View view, Boolean visible) {
    view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
  }

  /** Shows the view for true, hides it (GONE) for false and null (the sub-menu row's has-items flag). */
  public static void setVisible(View view, Boolean visible) {
    setVisibility(view, visible);
  }

  /** A click on the view runs the action (the sub-menu row's overflow); none clears the listener. */
  public static void setOnClick(View view, Function0<?> onClick) {
    view.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
  }

  /** Shows the view for true, hides it (GONE) for false. */
  public static void Instrument(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** A click on the view runs the lambda. */
  public static void values(View view, Function0<Unit> onClick) {
    ClickBindingAdapters.setOnClick(view, onClick);
  }

  /** A message's long press and double tap (o.ChatBindingAdapters.setLongPressListener). */
  public static void $values(View view, IMessageViewTouchListener listener) {
    ChatBindingAdapters.setLongPressListener(view, listener);
  }

  /** A message's highlight (o.ChatBindingAdapters.setMessageHighlight). */
  public static void valueOf(View view, int highlightColor, int normalColor, long duration, boolean highlightNeeded,
      Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
    ChatBindingAdapters.setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
  }

  // The contest card row's (o.setItems) names for the message adapters of o.ChatBindingAdapters.

  public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
    ChatBindingAdapters.setLongPressListener(view, listener);
  }

  public static void bindMessageTag(View view, Object messageVM, Integer tagId) {
    ChatBindingAdapters.setMessageTag(view, messageVM, tagId);
  }

  public static void setViewAttachedCallback(View view, Function1<Boolean, Unit> callback, Object unused) {
    ChatBindingAdapters.setViewAttachedCallback(view, callback, unused);
  }

  public static void animateHighlight(View view, int highlightColor, int normalColor, long duration, boolean highlightNeeded,
      Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
    ChatBindingAdapters.setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
  }

  public static void setTeamNameVisible(TextView view, Boolean visible) {
    ChatBindingAdapters.setShowUserTeamName(view, visible);
  }
}
