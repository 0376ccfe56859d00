package com.app.dream11.core;

/**
 * What the app does with an error of an API (errorpolicy.json): for the endpoints whose URL holds
 * apiUrl ("ALL": every endpoint), an error of this message code, or, with no code or "ALL", of an
 * HTTP code in the range.
 */
public class ApiErrorPolicy {
    private String apiUrl;
    private String msgCode;
    private CodeRange codeRange;
    private ErrorActionEnum action;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public ErrorActionEnum getActionEnum() {
        return action;
    }
}
