/*
 * Immutable result of an SDK action that pairs a status flag with a non-null message. It provides
 * value equality, hashing and a readable string form. A static getter exposes a fixed
 * not-initialized message.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SdkActionResponse {

    public static final String getNotInitializedMessage() {
        return SdkActionResponse.NOT_INITIALIZED_MESSAGE;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * This class represents response form SDK for a certain action
     * @property status this field represents status action performed
     * @property message this field represents message associated with the status of the action
     */
    public SdkActionResponse(final boolean status, final String message) {
        // A null message throws here, so message is never null afterwards, which hashCode relies
        // on.
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    public SdkActionResponse(boolean status, String message, int n) {
        // Bit 0x2 of n swaps in an empty message, so (true, null, 2) builds a response with
        // message "" instead of throwing. Without that bit, message must be non-null.
        this(status, (n & 0x2) != 0 ? "" : message);
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || (other instanceof SdkActionResponse && this.status == ((SdkActionResponse) other).status && Intrinsics.areEqual(this.message, ((SdkActionResponse) other).message));
    }

    @Override
    public int hashCode() {
        // Status adds 31 when true and 0 when false. For example, true with "" hashes to 31.
        return (this.status ? 1 : 0) * 31 + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Response(status=" + this.status + ", message=" + this.message + ')';
    }

    public static final class Companion {}

    public static final Companion Companion;
    private static final String NOT_INITIALIZED_MESSAGE = "Haptik SDK is not initialized";
    private final boolean status;
    private final String message;
    static {
        Companion = new Companion();
    }
}
