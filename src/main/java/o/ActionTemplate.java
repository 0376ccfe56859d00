package o;

/**
 * No setters exist; fields stay null unless filled through their getFloats keys.
 */
public class ActionTemplate {
    @getFloats(values = "jsTemplate")
    private String jsTemplate;
    @getFloats(values = "actionType")
    private String actionType;
    @getFloats(values = "actionMetadata")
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
