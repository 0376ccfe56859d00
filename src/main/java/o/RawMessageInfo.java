/*
 * Holds a protobuf message's default instance, its encoded info string and its object table. The
 * constructor decodes the leading flags of that string, which then give the syntax and the
 * message-set wire format.
 */
package o;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo implements MessageInfo {

  private final String info;
  private final Object[] objects;
  private final MessageLite defaultInstance;
  private final int flags;

  public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Flags lead the info string; chars at or above 0xD800 carry 13 bits each and continue the value.
    int position = 0;
    int next = info.charAt(position++);
    if (next < 0xD800) {
      flags = next;
    } else {
      // Worked example: the chars 0xD805 then 0x0003 give 5 | (3 << 13) = 24581.
      int result = next & 0x1FFF;
      int shift = 13;
      while ((next = info.charAt(position++)) >= 0xD800) {
        result |= (next & 0x1FFF) << shift;
        shift += 13;
      }

      result |= next << shift;
      flags = result;
    }
  }

  String getInfo() {
    return info;
  }

  Object[] getObjects() {
    return objects;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // If bit 0 is set the syntax is proto2, and if it is clear the syntax is proto3.
    return (flags & 0x1) == 0x1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 0x2) == 0x2;
  }
}
