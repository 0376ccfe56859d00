package com.app.dream11.model;

import java.io.Serializable;

/**
 * An error's title and message as the user sees them.
 */
public class ErrorMessage implements Serializable {
    private final String title;
    private final String message;

    public ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The title and text of an error that the server sent. */
    public static ErrorMessage createFromErrorModel(ErrorModel errorModel) {
        ErrorModel.Error error = errorModel.getError();
        return new ErrorMessage(error.getMsgTitle(), error.getMsgText());
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
