package o;

import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.model.ErrorMessage;

/**
 * An error for a screen to handle: what to do with it, and the message to show.
 */
public class ErrorResult {
    private ErrorActionEnum action;
    private ErrorMessage message;

    public ErrorActionEnum getAction() {
        return action;
    }

    public void setAction(ErrorActionEnum action) {
        this.action = action;
    }

    /** The result's message, as the bottom sheets read it. */
    public Object getValue() {
        return getMessage();
    }

    public ErrorMessage getMessage() {
        return message;
    }

    public void setMessage(ErrorMessage message) {
        this.message = message;
    }
}
