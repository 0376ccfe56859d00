/*
 * Wraps a raw string as a node that serializes to exactly that string. The head pass writes the
 * data and the tail pass writes nothing.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;

public class DataNode extends BackStackState {
    public DataNode(String str) {
        value = str;
    }

    public String getData() {
        return getValue();
    }

    @Override
    void outerHtmlTail(Appendable appendable, int i, Document.OutputSettings outputSettings) {
    }

    /**
     * Appends the stored data unchanged, with no escaping.
     */
    @Override
    void outerHtmlHead(Appendable appendable, int i, Document.OutputSettings outputSettings) throws IOException {
        appendable.append(getData());
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public String nodeName() {
        return "#data";
    }
}
