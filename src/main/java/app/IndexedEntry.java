/*
 * Mutable holder that pairs an int index, starting at 0, with a text and an arbitrary value; both
 * text and value stay null until set.
 */
package app;

public final class IndexedEntry {
    private int index = 0;
    private String text;
    private Object value;

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public String getText() {
        return this.text;
    }

    public Object getValue() {
        return this.value;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setValue(Object obj) {
        this.value = obj;
    }
}
