package app;

/**
 * Something a click acts on; its Action performs the click against it.
 */
public interface ClickTarget {
    interface Action {
        void perform(ClickTarget target, Action action);
    }
}
