/*
 * Declares two protobuf parse entry points that build a MessageType, one from a ByteString and one
 * from a CodedInputStream, each with an extension registry; malformed input surfaces as
 * InvalidProtocolBufferException.
 */
package core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract interface MessageDecoder<MessageType>
{
  public abstract MessageType parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException;
  
  public abstract MessageType parseFrom(CodedInputStream paramMessageInput, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException;
}
