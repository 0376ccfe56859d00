package o;

public class HttpResponseInfo {

    /**
     * The stored key comes from the annotation, not from the field name.
     */
    @SerializedKey(value = "responseCode")
    private int responseCode;

    @SerializedKey(value = "url")
    private String url;

    @SerializedKey(value = "responseMessage")
    private String responseMessage;


    /**
     * Zero if no value was ever assigned, the int default.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }


}
