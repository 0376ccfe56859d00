package o;

import java.util.List;
import java.util.Map;

/**
 * A push template's content validator as o/CardViewImpl extends it (o/CardColorMap under other
 * names): its checks by key, and the checks it tests (Instrument()).
 */
public abstract class TemplateContentValidator {
    private final Map<String, ? extends TemplateContentCheck<? extends Object>> keys;

    protected TemplateContentValidator(Map<String, ? extends TemplateContentCheck<? extends Object>> keys) {
        this.keys = keys;
    }

    public final Map<String, ? extends TemplateContentCheck<? extends Object>> keys() {
        return keys;
    }

    public abstract List<TemplateContentCheck<? extends Object>> Instrument();
}
