package common;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

/**
 * Jackson's minimal parser base, which reads the parser's feature bits as {@code features}.
 */
public abstract class JsonParserBase extends ParserMinimalBase {
    protected int features;

    protected JsonParserBase(int features) {
        super(features);
        this.features = features;
    }
}
