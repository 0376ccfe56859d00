package o;

/**
 * No setters exist; fields stay null unless filled through their JsonFieldName keys.
 */
public class ActionTemplate {
    @JsonFieldName(values = "jsTemplate")
    private String jsTemplate;
    @JsonFieldName(values = "actionType")
    private String actionType;
    @JsonFieldName(values = "actionMetadata")
    private String actionMetadata;

    public String getJsTemplate() {
        return jsTemplate;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionMetadata() {
        return actionMetadata;
    }
}
