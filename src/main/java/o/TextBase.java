package o;

/**
 * A JSON primitive's base (kotlinx.serialization's JsonPrimitive, whose
 * constructor only kotlinx can call): the content as text, which o.FormattedText gives.
 */
public abstract class TextBase {
    protected TextBase(byte marker) {
    }

    public abstract String getBody();
}
