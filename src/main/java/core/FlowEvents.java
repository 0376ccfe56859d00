package core;

/** The listener that a flow's views tell of their taps and closing. */
public class FlowEvents {
    public interface EventListener2 {
        void onEvent(String flowId, String actionId, String actionType, String payload, String platform, boolean isDismiss, boolean isDone);
    }
}
