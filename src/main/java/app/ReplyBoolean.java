/*
 * Immutable boolean wrapper whose equality, hash and string form all come from its value.
 */
package app;

public final class ReplyBoolean {
    private final boolean value;
    
    public ReplyBoolean(boolean value) {
        this.value = value;
    }
    
    public final boolean getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // This check also rejects null.
        if (!(o instanceof ReplyBoolean)) {
            return false;
        }
        final ReplyBoolean replyBoolean = (ReplyBoolean)o;
        return this.value == replyBoolean.value;
    }
    
    @Override
    public int hashCode() {
        int value;
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        if ((value = (this.value ? 1 : 0)) != 0) {
            value = 1;
        }
        return value;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // For example, new ReplyBoolean(true) renders as "_Is_Reply_Boolean_(value=true)".
        sb.append("_Is_Reply_Boolean_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
