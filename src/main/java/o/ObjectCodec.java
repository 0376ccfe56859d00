/*
 * Static helper that encodes an object to protobuf bytes with a single encoder built once, when
 * the class loads, from a generated configuration.
 */
package o;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ObjectCodec {
    private static final ProtobufEncoder codec = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();

    private ObjectCodec() {
    }

    public abstract ClientMetrics getOutput();

    public static byte[] serialize(Object value) {
        // Every call shares the one static encoder.
        return codec.encode(value);
    }
}
