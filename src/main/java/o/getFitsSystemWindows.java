package o;

/**
 * Fields are bound by the names given in getFloats, which match the field names exactly. Only
 * jsField has a getter.
 */
public class getFitsSystemWindows {
    @getFloats(values = "fieldHtml")
    private String fieldHtml;
    @getFloats(values = "jsField")
    private String jsField;
    @getFloats(values = "msgKeywords")
    private String msgKeywords;
    @getFloats(values = "msgPattern")
    private String msgPattern;
    @getFloats(values = "msgSender")
    private String msgSender;
    @getFloats(values = "passwordId")
    private String passwordId;
    @getFloats(values = "userId")
    private String userId;

    public String getJsField() {
        return this.jsField;
    }
}
