/*
 * Carries a failed response's error details on top of o.ErrorResult: action, raw data, endpoint,
 * HTTP status code and a policy flag. The setPolicyApplied, setApiEndPoint, setHttpCode and
 * setErrorMessage aliases forward to the plain setters, so both naming styles write the same
 * fields. getMessage reads the data field back as an ErrorMessage for code that works with the
 * base type.
 */
package shared;

import com.app.dream11.core.ErrorActionEnum;

public class ErrorFeatureResponse extends o.ErrorResult {

    private ErrorActionEnum action;

    /**
     * This field is untyped, and getErrorMessage and getMessage cast it. Storing anything other
     * than an ErrorMessage through setData makes them throw ClassCastException, while null data
     * makes them return null.
     */
    private Object data;

    private String endpoint;

    private int statusCode;

    /**
     * Has no getter, so its value shows only in toString.
     */
    private boolean isHandledByPolicy = false;

    public ErrorActionEnum getAction() {
        return action;
    }

    public void setAction(ErrorActionEnum action) {
        this.action = action;
    }
    
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
    
    public String getEndpoint() {
        return endpoint;
    }
    
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    
    public int getStatusCode() {
        return statusCode;
    }
    
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setHandledByPolicy(boolean handledByPolicy) {
        isHandledByPolicy = handledByPolicy;
    }

    /** The setters that o.AppDataManager calls; the message is the response's data. */
    public void setPolicyApplied(boolean policyApplied) {
        setHandledByPolicy(policyApplied);
    }

    public void setApiEndPoint(String apiEndPoint) {
        setEndpoint(apiEndPoint);
    }

    public void setHttpCode(int httpCode) {
        setStatusCode(httpCode);
    }

    public void setErrorMessage(com.app.dream11.model.ErrorMessage errorMessage) {
        setData(errorMessage);
    }

    public com.app.dream11.model.ErrorMessage getErrorMessage() {
        return (com.app.dream11.model.ErrorMessage) data;
    }

    /** The message a screen shows for this error (the screens take it as their ErrorResult). */
    @Override
    public com.app.dream11.model.ErrorMessage getMessage() {
        return getErrorMessage();
    }

    @Override
    public String toString() {
        return "ErrorFeatureResponse{" +
                "action=" + action +
                ", endpoint='" + endpoint + '\'' +
                ", statusCode=" + statusCode +
                ", isHandledByPolicy=" + isHandledByPolicy +
                ", data=" + data +
                '}';
    }
}
