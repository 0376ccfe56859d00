/*
 * Immutable pair of an integer code and a message, both set once in the constructor and then only
 * read.
 */
package o;

public class CodeAndMessage {

    private final int code;
    private final String message;

    public CodeAndMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
