/*
 * Declares a source of timeline, position and duration that lets listeners register with a
 * Handler, plus a registry that posts each event to every registered listener on that listener's
 * own handler. Iteration over the copy-on-write list works on a snapshot, so registering or
 * unregistering during a dispatch does not disturb the loop.
 */
package o;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ListenerRegistry {
  TimelineSource getTimeline();

  long getPosition();

  long getDuration();

  void register(final Handler handler, final Listener listener);

  void unregister(final Listener listener);

  interface Listener {
    void onEvent(final int eventState, final long eventPosition, final long eventDuration);

    final class Registry {
      private final CopyOnWriteArrayList<ListenerHolder> holders = new CopyOnWriteArrayList<>();

      public void register(final Handler handler, final Listener listener) {
        // Removing first means registering the same listener again replaces its handler instead of
        // adding a second entry.
        unregister(listener);
        holders.add(new ListenerHolder(handler, listener));
      }

      public void unregister(final Listener listener) {
        for (ListenerHolder listenerHolder : this.holders) {
          // Listeners are matched by reference, not by equals.
          if (listenerHolder.listener == listener) {
            listenerHolder.markRemoved();
            this.holders.remove(listenerHolder);
          }
        }
      }

      public void dispatch(final int state, final long position, final long duration) {
        for (ListenerHolder holder : this.holders) {
          // The flag skips holders marked removed after this loop's snapshot was taken.
          if (!holder.removed) {
            holder.handler.post(() -> holder.listener.onEvent(state, position, duration));
          }
        }
      }

      static final class ListenerHolder {
        private final Handler handler;
        private final Listener listener;
        private boolean removed;

        public ListenerHolder(final Handler handler, final Listener listener) {
          this.handler = handler;
          this.listener = listener;
        }

        public void markRemoved() {
          this.removed = true;
        }
      }
    }
  }
}
