/*
 * Value type that says where a transport event goes: a backend name, a priority and optional
 * extras bytes. builder() returns TransportContextImpl's builder already set to Priority.DEFAULT,
 * and withPriority builds another context with the same backend and extras but a new priority.
 * toString prints the extras as Base64.
 */
package app;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContext {
    @Override
    public final String toString() {
        // Flag 2 is Base64.NO_WRAP.
        return String.format("TransportContext(%s, %s, %s)", getBackendName(), getPriority(), getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2));
    }

    public abstract String getBackendName();

    /**
     * May be null, meaning no extras. hasExtras and toString both check for that, and toString
     * prints an empty string instead.
     */
    public abstract byte[] getExtras();

    public abstract Priority getPriority();

    public boolean hasExtras() {
        return getExtras() != null;
    }

    public static Builder builder() {
        return new TransportContextImpl.ContextBuilder().setPriority(Priority.DEFAULT);
    }

    public TransportContext withPriority(Priority priority) {
        // The backend name and extras are copied from this context, so only the priority differs
        // in the result.
        return builder().setBackendName(getBackendName()).setPriority(priority).setExtras(getExtras()).build();
    }

    public static abstract class Builder {
        public abstract TransportContext build();

        public abstract Builder setBackendName(String backendName);

        public abstract Builder setExtras(byte[] extras);

        public abstract Builder setPriority(Priority priority);
    }
}
