/*
 * Inflates a dialog layout and binds its root and two required child FrameLayouts into public
 * fields, failing fast if either child is absent.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryPresenterDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout stHolder;

  public final FrameLayout stStorylyDialogLayout;

  public StoryPresenterDialogBinding(FrameLayout rootView, FrameLayout stHolder,
      FrameLayout stStorylyDialogLayout) {
    this.rootView = rootView;
    this.stHolder = stHolder;
    this.stStorylyDialogLayout = stStorylyDialogLayout;
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StoryPresenterDialogBinding inflate(LayoutInflater layoutInflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot to a container
    // itself.
    View root = layoutInflater.inflate(R.layout.st_story_presenter_dialog, null, false);
    // id always holds the last looked-up resource, so on failure the message names the missing
    // child: the holder if the first lookup fails, otherwise the dialog layout.
    int id = R.id.st_holder;
    FrameLayout stHolder = (FrameLayout) ViewBindings.findChildViewById(root, id);
    if (stHolder != null) {
      id = R.id.st_storyly_dialog_layout;
      FrameLayout stStorylyDialogLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (stStorylyDialogLayout != null) {
        // Root is cast to FrameLayout, so the layout's top element must be one or this throws
        // ClassCastException.
        return new StoryPresenterDialogBinding((FrameLayout) root, stHolder, stStorylyDialogLayout);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
