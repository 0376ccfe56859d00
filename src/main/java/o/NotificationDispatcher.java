/*
 * Process-wide publish and subscribe hub for NotifyEvent messages, keyed by NotifyType. subscribe
 * appends a listener to that type's list while holding the lock on the shared map. publish first
 * refreshes any init settings tied to the message's type. It then copies the type's listener list
 * under the same lock and calls each listener after the lock is released.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;
import common.MessagePool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDispatcher implements MessagePool<NotifyEvent> {
  /**
   * A static map shared by the single instance; every read and write below is done inside
   * synchronized(map).
   */
  private static final Map<NotifyType, List<MessagePool.Listener<NotifyEvent>>> subscribers = new EnumMap(NotifyType.class);
  
  // Init settings to refresh whenever a message of the given type is published
  private static final Map<NotifyType, List<Class<? extends InitSetting>>> syncClasses = MapBuilders.values(PopupWindowCompat.InstrumentAction(NotifyType.LOG_OUT, CollectionFunctions.$values(new Class[] { FollowStatusSetting.class })), PopupWindowCompat.InstrumentAction(NotifyType.UPDATE_FOLLOW_STATUS, CollectionFunctions.$values(new Class[] { FollowStatusSetting.class })), PopupWindowCompat.InstrumentAction(NotifyType.REACT_CALLBACK, Collections.singletonList(ReactCallbackSetting.class)));
  
  public static final NotificationDispatcher INSTANCE;
  
  static {
    // Eager singleton built in the static initializer, since the constructor is private.
    NotificationDispatcher notificationDispatcher = new NotificationDispatcher();
    INSTANCE = notificationDispatcher;
  }
  
  private NotificationDispatcher() {}
  
  @Override
  public void subscribe(NotifyType notifyType, MessagePool.Listener<NotifyEvent> subscriber) {
    Intrinsics.checkNotNullParameter(notifyType, "notifyType");
    Intrinsics.checkNotNullParameter(subscriber, "subscriber");
    Map<NotifyType, List<MessagePool.Listener<NotifyEvent>>> map = subscribers;
    synchronized (map) {
      List<MessagePool.Listener<NotifyEvent>> list;
      // A subscriber added twice is stored twice and is called twice for each message.
      if (map.containsKey(notifyType) && map.get(notifyType) != null) {
        list = map.get(notifyType);
      } else {
        list = new ArrayList();
        map.put(notifyType, list);
      } 
      if (list != null)
        list.add(subscriber); 
    } 
  }
  
  @Override
  public void publish(NotifyEvent message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // Refreshes run before any listener is called and outside the lock; for example, a LOG_OUT
    // message refreshes FollowStatusSetting, and a type with no entry refreshes nothing.
    List<Class<? extends InitSetting>> list = syncClasses.get(message.getNotifyType());
    if (list != null)
      for (Class<? extends InitSetting> settingClass : list)
        DreamApplication.getInstance().getInitSettings().refresh(settingClass);  
    Map<NotifyType, List<MessagePool.Listener<NotifyEvent>>> map = subscribers;
    List<MessagePool.Listener<NotifyEvent>> subscriberList = null;
    // Copying under the lock lets a listener subscribe during onMessage without changing the list
    // being iterated, and a slow listener cannot block subscribe.
    synchronized (map) {
      List<MessagePool.Listener<NotifyEvent>> current = map.get(message.getNotifyType());
      if (current != null)
        subscriberList = new ArrayList<MessagePool.Listener<NotifyEvent>>(current);
    }
    if (subscriberList != null)
      for (MessagePool.Listener<NotifyEvent> subscriber : subscriberList)
        subscriber.onMessage(message);  
  }
}
