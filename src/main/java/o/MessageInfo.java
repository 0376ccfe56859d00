package o;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

/**
 * What the schema of a message type says about it: its default instance, syntax and wire format.
 */
public interface MessageInfo {
    MessageLite getDefaultInstance();

    ProtoSyntax getSyntax();

    boolean isMessageSetWireFormat();
}
