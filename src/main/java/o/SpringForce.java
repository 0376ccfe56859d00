/*
 * Singleton KSerializer for kotlin.Unit that hands all work to the kotlinx ObjectSerializer named
 * kotlin.Unit: the descriptor, encoding and decoding all go through that one serializer field.
 * Callers use INSTANCE, since the constructor is private.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class SpringForce implements KSerializer {
  public static final SpringForce INSTANCE = new SpringForce();
  /**
   * All three KSerializer methods delegate here, so the descriptor and wire form are whatever
   * ObjectSerializer produces for this name and object.
   */
  private final kotlinx.serialization.internal.ObjectSerializer<kotlin.Unit> serializer = new kotlinx.serialization.internal.ObjectSerializer<>("kotlin.Unit", kotlin.Unit.INSTANCE);

  private SpringForce() {
  }

  @Override
  public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
    this.decode(decoder);
    // Decoded content is discarded, and the result is always the same kotlin.Unit.INSTANCE.
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Any value that is not kotlin.Unit fails here with ClassCastException.
    this.encode(encoder, (kotlin.Unit) value);
  }

  public void decode(kotlinx.serialization.encoding.Decoder decoder) {
    // Null decoders are rejected before the delegate runs.
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    this.serializer.deserialize(decoder);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return this.serializer.getDescriptor();
  }

  public void encode(Encoder encoder, kotlin.Unit value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    this.serializer.serialize(encoder, value);
  }
}
