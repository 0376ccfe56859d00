/*
 * Node for a declaration opened with <? or <!, rendered as a single tag with no closing part. The
 * declaration text is stored as the inherited value and useBang picks the marker. toString returns
 * the node's outer HTML.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;

public class XmlDeclarationNode extends ValueNode {
    private final boolean useBang;

    public XmlDeclarationNode(String declaration, boolean useBang) {
        NullGuard.check(declaration);
        value = declaration;
        this.useBang = useBang;
    }

    public String declarationValue() {
        return getValue();
    }

    private void appendAttributes(Appendable appendable, Document.OutputSettings outputSettings) throws IOException {
        for (NodeAttribute attribute : attributes()) {
            // Attributes keyed #declaration, the node's own name, are left out of the output.
            if (!attribute.getKey().equals(nodeName())) {
                appendable.append(' ');
                attribute.appendHtml(appendable, outputSettings);
            }
        }
    }

    @Override
    public String nodeName() {
        return "#declaration";
    }

    @Override
    void appendClosingTag(Appendable appendable, int i, Document.OutputSettings outputSettings) {
    }

    @Override
    void appendOpeningTag(Appendable appendable, int i, Document.OutputSettings outputSettings) throws IOException {
        // The same marker opens and closes the tag: with useBang false, value xml and no
        // attributes, the output is <?xml?>.
        appendable.append("<").append(this.useBang ? "!" : "?").append(getValue());
        appendAttributes(appendable, outputSettings);
        appendable.append(this.useBang ? "!" : "?").append(">");
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
