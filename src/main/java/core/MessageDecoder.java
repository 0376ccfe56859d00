package core;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract interface MessageDecoder<MessageType>
{
  public abstract MessageType parseFrom(ByteString paramByteString, ExtensionLookup paramExtensionLookup)
    throws InvalidProtocolBufferException;
  
  public abstract MessageType parseFrom(MessageInput paramMessageInput, ExtensionLookup paramExtensionLookup)
    throws InvalidProtocolBufferException;
}
