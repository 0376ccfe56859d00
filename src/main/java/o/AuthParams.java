/*
 * Builds the JSON body of an auth request: each setter writes one key into a shared JSONObject,
 * and the auth id, auth code and signup type are also copied into fields for the getters.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthParams {
    private final JSONObject params = new JSONObject();

    /**
     * Returns the live object, not a copy, so later setter calls still show up in it.
     */
    public final JSONObject toJson() {
        return this.params;
    }

    private String authId = "";
    /**
     * The getter reports third_party until setSignupType runs, but the JSON has no signup-type key
     * until then.
     */
    private String signupType = "third_party";
    private String authCode = "";

    public AuthParams() {
        new JSONObject();
    }

    public final void setUsername(String value) throws JSONException {
        this.params.put("username", value);
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final void setAuthCode(String value) throws JSONException {
        this.params.put("auth_code", value);
        this.authCode = value;
    }

    public final void setSignupType(String value) throws JSONException {
        this.params.put("signup-type", value);
        this.signupType = value;
    }

    public final String getSignupType() {
        return this.signupType;
    }

    public final void setAuthId(String value) throws JSONException {
        this.params.put("auth_id", value);
        this.authId = value;
    }

    public final String getAuthId() {
        return this.authId;
    }

    public final void setCustomData(JSONObject value) throws JSONException {
        this.params.put("custom_data", value);
    }
}
