/*
 * Encodes MQTT messages that carry user properties, first sizing the packet and then writing it
 * into a buffer of exactly that size. When the packet would exceed the context's maximum packet
 * size, encode raises an omission level one step at a time. At each level, adjust subtracts the
 * bytes that level drops from the property length, and the writing methods skip the same
 * properties. The nested encoders add a reason string, a reason code and a packet identifier, each
 * refining the sizing hooks and the write order. Sizes must agree with what is written, since the
 * buffer cannot grow.
 */
package o;

import kotlinx.serialization.encoding.Encoder;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;
import io.netty.buffer.ByteBuf;

abstract class FieldEncoder<M extends MqttMessage.WithUserProperties> extends MqttMessageEncoder {
    @Override
    protected ByteBuf encode(MqttMessage message, MqttEncoderContext context) {
        // Entry point for any MqttMessage: it casts unchecked to M and routes to the sizing encode
        // below.
        return encode((M) (MqttMessage.WithUserProperties) message, context);
    }

    // Drops optional properties step by step until the packet fits the maximum packet size.
    protected ByteBuf encode(M message, MqttEncoderContext context) {
        int propertyLength = bodySize(message);
        int headerSize = headerSize(message);
        // The remaining length is the fixed variable-header bytes plus the property section as
        // counted by varintSize.
        int remainingLength = lengthOf(message, headerSize, propertyLength);
        int packetLength = MqttMessageEncoderUtil.encodedPacketLength(remainingLength);
        int omissionLevel = 0;
        // Each pass drops more properties, and the reduction is cumulative because adjust receives
        // the already reduced length. In the base class, level 1 drops the user properties and
        // level 2 returns -1, which throws with the last oversized length.
        while (packetLength > context.getMaximumPacketSize()) {
            omissionLevel++;
            propertyLength = adjust(message, propertyLength, omissionLevel);
            if (propertyLength < 0) {
                throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(message, packetLength, context.getMaximumPacketSize());
            }
            remainingLength = lengthOf(message, headerSize, propertyLength);
            packetLength = MqttMessageEncoderUtil.encodedPacketLength(remainingLength);
        }
        return encodeWith(message, context, packetLength, remainingLength, propertyLength, omissionLevel);
    }

    ByteBuf encodeWith(M message, MqttEncoderContext context, int packetLength, int remainingLength,
            int propertyLength, int omissionLevel) {
        // Capacity and maximum capacity are both packetLength, so writeBody must write exactly the
        // counted bytes; Netty throws if more are written.
        ByteBuf buffer = context.getAllocator().ioBuffer(packetLength, packetLength);
        writeBody(message, buffer, remainingLength, propertyLength, omissionLevel);
        return buffer;
    }

    private int lengthOf(M message, int headerSize, int propertyLength) {
        return headerSize + varintSize(message, propertyLength);
    }

    /**
     * Returns the property length with the bytes omitted at this level removed, or -1 when nothing
     * more can be dropped.
     */
    int adjust(M message, int propertyLength, int omissionLevel) {
        if (omissionLevel != 0) {
            if (omissionLevel != 1) {
                return -1;
            }
            propertyLength -= message.getUserProperties().encodedLength();
        }
        return propertyLength;
    }

    /**
     * Counts the property section for the remaining length. TypedEncoder overrides this and can
     * return -1, which takes the reason code byte back out of the header count.
     */
    int varintSize(M message, int propertyLength) {
        return MqttMessageEncoderUtil.encodedLengthWithHeader(propertyLength);
    }

    /**
     * Full length of the optional properties before any omission; ValueEncoder adds the reason
     * string to it.
     */
    int sizeOf(M message) {
        return message.getUserProperties().encodedLength();
    }

    /**
     * Writes the user properties only at level 0, matching adjust, which drops them from level 1
     * onward.
     */
    void writeIfFirst(M message, ByteBuf buffer, int omissionLevel) {
        if (omissionLevel == 0) {
            message.getUserProperties().encode(buffer);
        }
    }

    abstract void writeBody(M message, ByteBuf buffer, int remainingLength, int propertyLength,
            int omissionLevel);

    abstract int bodySize(M message);

    abstract int headerSize(M message);

    /**
     * Adds a reason string as an optional property that is dropped before the user properties.
     * Level 1 drops the reason string, level 2 also drops the user properties, and level 3 gives
     * -1.
     */
    abstract static class ValueEncoder<M extends MqttMessageWithUserProperties.WithReason> extends FieldEncoder {
        @Override
        int sizeOf(MqttMessage.WithUserProperties message) {
            return fullSize((MqttMessageWithUserProperties.WithReason) message);
        }

        @Override
        int adjust(MqttMessage.WithUserProperties message, int propertyLength, int omissionLevel) {
            return adjustValue((M) (MqttMessageWithUserProperties.WithReason) message, propertyLength, omissionLevel);
        }

        @Override
        protected ByteBuf encode(MqttMessage message, MqttEncoderContext context) {
            return super.encode((M) (MqttMessageWithUserProperties.WithReason) message, context);
        }

        @Override
        void writeIfFirst(MqttMessage.WithUserProperties message, ByteBuf buffer, int omissionLevel) {
            writeFirst((M) (MqttMessageWithUserProperties.WithReason) message, buffer, omissionLevel);
        }

        /**
         * Example: with a reason string of 20 encoded bytes and user properties of 30, a property
         * length of 50 becomes 30 at level 1 and 0 at level 2.
         */
        int adjustValue(M message, int propertyLength, int omissionLevel) {
            if (omissionLevel != 0) {
                int omittedLength;
                if (omissionLevel != 1) {
                    if (omissionLevel != 2) {
                        return -1;
                    }
                    omittedLength = message.getUserProperties().encodedLength();
                } else {
                    omittedLength = baseSize(message);
                }
                propertyLength -= omittedLength;
            }
            return propertyLength;
        }

        static int fullSize(MqttMessageWithUserProperties.WithReason message) {
            return baseSize(message) + message.getUserProperties().encodedLength();
        }

        void writeFirst(M message, ByteBuf buffer, int omissionLevel) {
            if (omissionLevel == 0) {
                // Property identifier 31 is the MQTT reason string property, and it is written
                // only when nothing has been omitted.
                PropertyEncoding.encodeProperty(31, message.getRawReasonString(), buffer);
            }
            // User properties survive levels 0 and 1 and are left out from level 2 onward,
            // matching adjustValue.
            if (omissionLevel <= 1) {
                message.getUserProperties().encode(buffer);
            }
        }

        private static int baseSize(MqttMessageWithUserProperties.WithReason message) {
            return PropertyEncoding.propertyLength(message.getRawReasonString());
        }

        /**
         * Adds a packet type byte and a reason code, which may be omitted when it equals
         * defaultValue. It also allows optional fixed bytes before the code (codeSize) and extra
         * properties ahead of the reason string (extraSize and writeCode).
         */
        abstract static class TypedEncoder<M extends MqttMessageWithUserProperties.WithReason.WithCode<R>, R extends Mqtt5ReasonCode>
                extends FieldEncoder.ValueEncoder {
            @Override
            protected void writeBody(MqttMessage.WithUserProperties message, ByteBuf buffer, int remainingLength,
                    int propertyLength, int omissionLevel) {
                writeTyped((M) (MqttMessageWithUserProperties.WithReason.WithCode) message, buffer, remainingLength, propertyLength,
                        omissionLevel);
            }

            @Override
            int sizeOf(MqttMessage.WithUserProperties message) {
                return FieldEncoder.ValueEncoder.fullSize((MqttMessageWithUserProperties.WithReason.WithCode) message);
            }

            @Override
            int adjust(MqttMessage.WithUserProperties message, int propertyLength, int omissionLevel) {
                return super.adjustValue((M) (MqttMessageWithUserProperties.WithReason.WithCode) message, propertyLength,
                        omissionLevel);
            }

            @Override
            protected ByteBuf encode(MqttMessage message, MqttEncoderContext context) {
                return super.encode((M) (MqttMessageWithUserProperties.WithReason.WithCode) message, context);
            }

            @Override
            int bodySize(MqttMessage.WithUserProperties message) {
                return totalBody((M) (MqttMessageWithUserProperties.WithReason.WithCode) message);
            }

            @Override
            int varintSize(MqttMessage.WithUserProperties message, int propertyLength) {
                return sizeOfZero((M) (MqttMessageWithUserProperties.WithReason.WithCode) message, propertyLength);
            }

            @Override
            int headerSize(MqttMessage.WithUserProperties message) {
                return headerLength((M) (MqttMessageWithUserProperties.WithReason.WithCode) message);
            }

            @Override
            void writeIfFirst(MqttMessage.WithUserProperties message, ByteBuf buffer, int omissionLevel) {
                super.writeFirst((M) (MqttMessageWithUserProperties.WithReason.WithCode) message, buffer, omissionLevel);
            }

            /**
             * Fixed variable-header bytes: the codeSize bytes written by writeValue plus one
             * reason code byte.
             */
            final int headerLength(M message) {
                return codeSize() + 1;
            }

            /**
             * Extra properties count toward the property length, but adjustValue never subtracts
             * them, so they are kept at every omission level.
             */
            final int totalBody(M message) {
                return fullSize(message) + extraSize(message);
            }

            protected void writeTyped(M message, ByteBuf buffer, int remainingLength, int propertyLength,
                    int omissionLevel) {
                // The fixed header comes first: the packet type byte, then the remaining length as
                // a variable byte integer.
                writeTag(buffer, remainingLength);
                writeValueBody(message, buffer, propertyLength, omissionLevel);
            }

            private void writeTag(ByteBuf buffer, int remainingLength) {
                buffer.writeByte(typeByte());
                MqttVariableByteInteger.encode(remainingLength, buffer);
            }

            /**
             * Mirrors sizeOfZero. With no properties, the reason code is written only when it
             * differs from defaultValue, and no property length is written. Otherwise it writes
             * the code, the property length, the extra properties, and then the reason string and
             * user properties as the level allows.
             */
            private void writeValueBody(M message, ByteBuf buffer, int propertyLength, int omissionLevel) {
                writeValue(message, buffer);
                Mqtt5ReasonCode reasonCode = message.getReasonCode();
                if (propertyLength == 0) {
                    if (reasonCode != defaultValue()) {
                        buffer.writeByte(reasonCode.getCode());
                    }
                } else {
                    buffer.writeByte(reasonCode.getCode());
                    MqttVariableByteInteger.encode(propertyLength, buffer);
                    writeCode(message, buffer);
                    writeFirst(message, buffer, omissionLevel);
                }
            }

            /**
             * Example for a ShortEncoder with no properties: headerLength is 3, so a default
             * reason code gives -1 and a remaining length of 2, which is only the packet
             * identifier; any other code gives 3.
             */
            final int sizeOfZero(M message, int propertyLength) {
                if (propertyLength == 0) {
                    return message.getReasonCode() == defaultValue() ? -1 : 0;
                }
                return super.varintSize(message, propertyLength);
            }

            /**
             * Counts the bytes written by writeCode; both default to nothing and must be changed
             * together.
             */
            int extraSize(M message) {
                return 0;
            }

            /**
             * The reason code that may be left off the wire when no properties follow it.
             */
            abstract R defaultValue();

            int codeSize() {
                return 0;
            }

            void writeCode(M message, ByteBuf buffer) {}

            /**
             * First byte of the fixed header, written by writeTag.
             */
            abstract int typeByte();

            void writeValue(M message, ByteBuf buffer) {}

            /**
             * Prefixes the variable header with a 16-bit packet identifier, written before the
             * reason code.
             */
            abstract static class ShortEncoder<M extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<R>, R extends Mqtt5ReasonCode>
                    extends FieldEncoder.ValueEncoder.TypedEncoder {
                @Override
                protected void writeBody(MqttMessage.WithUserProperties message, ByteBuf buffer, int remainingLength,
                        int propertyLength, int omissionLevel) {
                    super.writeTyped((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, buffer, remainingLength,
                            propertyLength, omissionLevel);
                }

                @Override
                int sizeOf(MqttMessage.WithUserProperties message) {
                    return FieldEncoder.ValueEncoder.TypedEncoder.fullSize(
                            (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message);
                }

                @Override
                int adjust(MqttMessage.WithUserProperties message, int propertyLength, int omissionLevel) {
                    return super.adjustValue((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, propertyLength,
                            omissionLevel);
                }

                @Override
                protected ByteBuf encode(MqttMessage message, MqttEncoderContext context) {
                    return super.encode((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, context);
                }

                @Override
                int codeSize() {
                    return shortSize();
                }

                @Override
                int bodySize(MqttMessage.WithUserProperties message) {
                    return super.totalBody((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message);
                }

                @Override
                int varintSize(MqttMessage.WithUserProperties message, int propertyLength) {
                    return super.sizeOfZero((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, propertyLength);
                }

                @Override
                int headerSize(MqttMessage.WithUserProperties message) {
                    return super.headerLength((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message);
                }

                @Override
                void writeIfFirst(MqttMessage.WithUserProperties message, ByteBuf buffer, int omissionLevel) {
                    super.writeFirst((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, buffer, omissionLevel);
                }

                @Override
                void writeValue(MqttMessageWithUserProperties.WithReason.WithCode message, ByteBuf buffer) {
                    writePacketId((M) (MqttMessageWithUserProperties.WithReason.WithCode.WithId) message, buffer);
                }

                void writePacketId(M message, ByteBuf buffer) {
                    // Netty writes the low 16 bits of the identifier in big-endian order.
                    buffer.writeShort(message.getPacketIdentifier());
                }

                /**
                 * Must equal the bytes writePacketId writes; writeShort writes two, which
                 * headerLength counts ahead of the reason code byte.
                 */
                int shortSize() {
                    return 2;
                }
            }
        }
    }
}
