package o;

import common.ViewEvent;

/** The exit-or-block sheet's instruction to its screen (exit, exit and block, cancel): a ViewEvent. */
public class ExitAction extends ViewEvent {
    public ExitAction(int type, Object data) {
        super(type, data);
    }
}
