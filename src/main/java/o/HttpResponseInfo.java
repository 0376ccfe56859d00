/*
 * Holds an HTTP response code, URL and message that Gson maps from the JSON names in
 * SerializedName; only the code and the URL have getters.
 */
package o;

public class HttpResponseInfo {

    @com.google.gson.annotations.SerializedName(value = "responseCode")
    private int responseCode;

    @com.google.gson.annotations.SerializedName(value = "url")
    private String url;

    @com.google.gson.annotations.SerializedName(value = "responseMessage")
    private String responseMessage;


    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }


}
