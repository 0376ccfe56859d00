package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
   /**
    * View model for this layout; bindable so property-change notifications can target it.
    */
   @androidx.databinding.Bindable
   protected ChatMessageVM chatMessageVM;

   protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
