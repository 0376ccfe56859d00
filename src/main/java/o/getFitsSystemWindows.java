package o;

/**
 * Fields are bound by the names given in JsonFieldName, which match the field names exactly. Only
 * jsField has a getter.
 */
public class getFitsSystemWindows {
    @JsonFieldName(values = "fieldHtml")
    private String fieldHtml;
    @JsonFieldName(values = "jsField")
    private String jsField;
    @JsonFieldName(values = "msgKeywords")
    private String msgKeywords;
    @JsonFieldName(values = "msgPattern")
    private String msgPattern;
    @JsonFieldName(values = "msgSender")
    private String msgSender;
    @JsonFieldName(values = "passwordId")
    private String passwordId;
    @JsonFieldName(values = "userId")
    private String userId;

    public String getJsField() {
        return this.jsField;
    }
}
