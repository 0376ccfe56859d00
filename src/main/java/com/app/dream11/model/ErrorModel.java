/*
 * The error the app throws and shows: a RuntimeException holding one Error record with the
 * server's code, title and text, a raw message, code, HTTP status, endpoint and cause. The
 * constructors chain from fewest to most fields, each filling in more of that record. Only the
 * cause constructor passes anything to RuntimeException, so the overridden getMessage supplies the
 * text, preferring msgText.
 */
package com.app.dream11.model;

import java.io.Serializable;
import java.util.Map;

/**
 * An error as the app shows and handles it: a Throwable that carries the server's message code,
 * title and text, the HTTP status and the endpoint that failed.
 */
public class ErrorModel extends RuntimeException {
    /**
     * Created once per object before any constructor body runs, so every constructor in a
     * this(...) chain fills the same record.
     */
    private final Error error = new Error();

    public ErrorModel() {
    }

    /**
     * Sets both msgText and message, so the text is returned whichever field a reader checks.
     */
    public ErrorModel(String msgText) {
        error.msgText = msgText;
        error.message = msgText;
    }

    public ErrorModel(String msgCode, String msgText) {
        this(msgText);
        error.msgCode = msgCode;
    }

    public ErrorModel(String msgCode, String msgTitle, String msgText) {
        this(msgCode, msgText);
        error.msgTitle = msgTitle;
    }

    public ErrorModel(String msgCode, String msgTitle, String msgText, String code, int httpCode,
                      String apiEndPoint, String message) {
        this(msgCode, msgTitle, msgText);
        error.code = code;
        error.httpCode = httpCode;
        error.apiEndPoint = apiEndPoint;
        // A null or empty message keeps the copy of msgText; for example, msgText "Try again" with
        // message "" leaves message as "Try again".
        if (message != null && !message.isEmpty()) {
            error.message = message;
        }
    }

    /**
     * From a REST error body: the "error" object's MsgCode, MsgTitle and MsgText, the response's
     * status and the request it answered.
     */
    public ErrorModel(Map<String, ?> errorBody, int httpCode, String requestTag) {
        // Reads MsgCode, MsgTitle and MsgText as top-level keys of the given map; a null map or an
        // absent key gives null for that field.
        this(text(errorBody, "MsgCode"), text(errorBody, "MsgTitle"), text(errorBody, "MsgText"));
        error.httpCode = httpCode;
        error.apiEndPoint = requestTag;
    }

    public ErrorModel(Throwable cause) {
        // super(cause) makes getCause return it. msgText stays null, so getMessage falls back to
        // the cause's message: a cause saying "timeout" gives "timeout".
        super(cause);
        error.innerException = cause;
        if (cause != null) {
            error.message = cause.getMessage();
        }
    }

    private static String text(Map<String, ?> map, String key) {
        // Non-string values become their toString, so an Integer 500 becomes "500".
        Object value = map == null ? null : map.get(key);
        return value == null ? null : value.toString();
    }

    public Error getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return error.msgText != null ? error.msgText : error.message;
    }

    /**
     * The fields of an error; the callers read and set them one by one.
     */
    public static class Error implements Serializable {
        private String msgCode;
        private String msgTitle;
        private String msgText;
        private String message;
        private String code;
        /**
         * Stays 0 when no status is given, as with the message-only constructors.
         */
        private int httpCode;
        private String apiEndPoint;
        private Throwable innerException;

        public String getMsgCode() {
            return msgCode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getApiEndPoint() {
            return apiEndPoint;
        }

        public void setApiEndPoint(String apiEndPoint) {
            this.apiEndPoint = apiEndPoint;
        }

        public Throwable getInnerException() {
            return innerException;
        }

        public void setInnerException(Throwable innerException) {
            this.innerException = innerException;
        }
    }
}
