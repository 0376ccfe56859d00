package o;

import kotlinx.serialization.encoding.Encoder;

/**
 * Sizes a packet with all optional parts, then raises the omission level until it fits. Sizing and
 * writing must agree at every level.
 */
abstract class FieldEncoder<M extends Message.WithProperties> extends MessageEncoder {
    @Override
    protected OutputBuffer encodeMessage(Message message, EncoderContext context) {
        return encode((M) (Message.WithProperties) message, context);
    }

    // Drops optional properties step by step until the packet fits the maximum packet size.
    protected OutputBuffer encode(M message, EncoderContext context) {
        // Starts with every optional part included.
        int propertyLength = bodySize(message);
        int headerSize = headerSize(message);
        int remainingLength = lengthOf(message, headerSize, propertyLength);
        int packetLength = EncoderUtil.encodedPacketLength(remainingLength);
        int omissionLevel = 0;
        // Each pass drops one more group. adjust subtracts from the already reduced length, so the
        // drops add up.
        while (packetLength > context.maximumPacketSize()) {
            omissionLevel++;
            propertyLength = adjust(message, propertyLength, omissionLevel);
            // A negative length means nothing is left to drop, so the packet cannot fit at any
            // level.
            if (propertyLength < 0) {
                throw EncoderUtil.packetTooLarge(message, packetLength, context.maximumPacketSize());
            }
            remainingLength = lengthOf(message, headerSize, propertyLength);
            packetLength = EncoderUtil.encodedPacketLength(remainingLength);
        }
        return encodeWith(message, context, packetLength, remainingLength, propertyLength, omissionLevel);
    }

    OutputBuffer encodeWith(M message, EncoderContext context, int packetLength, int remainingLength,
            int propertyLength, int omissionLevel) {
        // Both size arguments are packetLength, so writeBody must write exactly the computed
        // number of bytes.
        OutputBuffer buffer = context.allocator().ioBuffer(packetLength, packetLength);
        writeBody(message, buffer, remainingLength, propertyLength, omissionLevel);
        return buffer;
    }

    private int lengthOf(M message, int headerSize, int propertyLength) {
        return headerSize + varintSize(message, propertyLength);
    }

    /**
     * Level 1 drops the user properties; any higher level returns -1.
     */
    int adjust(M message, int propertyLength, int omissionLevel) {
        if (omissionLevel != 0) {
            if (omissionLevel != 1) {
                return -1;
            }
            propertyLength -= message.properties().encodedLength();
        }
        return propertyLength;
    }

    int varintSize(M message, int propertyLength) {
        return EncoderUtil.encodedPropertyLength(propertyLength);
    }

    int sizeOf(M message) {
        return message.properties().encodedLength();
    }

    /**
     * Mirrors adjust: properties are written only at level 0.
     */
    void writeIfFirst(M message, OutputBuffer buffer, int omissionLevel) {
        if (omissionLevel == 0) {
            message.properties().encode(buffer);
        }
    }

    abstract void writeBody(M message, OutputBuffer buffer, int remainingLength, int propertyLength,
            int omissionLevel);

    abstract int bodySize(M message);

    abstract int headerSize(M message);

    /**
     * Adds a reason string, dropped first at level 1, before the user properties are dropped at
     * level 2.
     */
    abstract static class Encoder<M extends MessageTypes.WithReason> extends FieldEncoder {
        @Override
        int sizeOf(Message.WithProperties message) {
            return fullSize((MessageTypes.WithReason) message);
        }

        @Override
        int adjust(Message.WithProperties message, int propertyLength, int omissionLevel) {
            return adjustValue((M) (MessageTypes.WithReason) message, propertyLength, omissionLevel);
        }

        @Override
        protected OutputBuffer encodeMessage(Message message, EncoderContext context) {
            return super.encode((M) (MessageTypes.WithReason) message, context);
        }

        @Override
        void writeIfFirst(Message.WithProperties message, OutputBuffer buffer, int omissionLevel) {
            writeFirst((M) (MessageTypes.WithReason) message, buffer, omissionLevel);
        }

        /**
         * Level 1 subtracts the reason string and level 2 the properties as well. Level 3 and
         * above return -1 to stop the loop.
         */
        int adjustValue(M message, int propertyLength, int omissionLevel) {
            if (omissionLevel != 0) {
                int omittedLength;
                if (omissionLevel != 1) {
                    if (omissionLevel != 2) {
                        return -1;
                    }
                    omittedLength = message.properties().encodedLength();
                } else {
                    omittedLength = baseSize(message);
                }
                propertyLength -= omittedLength;
            }
            return propertyLength;
        }

        /**
         * Size with nothing omitted: the reason string plus the user properties.
         */
        static int fullSize(MessageTypes.WithReason message) {
            return baseSize(message) + message.properties().encodedLength();
        }

        /**
         * Must stay in step with adjustValue: the reason string (property 31) goes only at level
         * 0, and properties at levels 0 and 1.
         */
        void writeFirst(M message, OutputBuffer buffer, int omissionLevel) {
            if (omissionLevel == 0) {
                PropertyEncoding.encodeProperty(31, message.reasonString(), buffer);
            }
            if (omissionLevel <= 1) {
                message.properties().encode(buffer);
            }
        }

        private static int baseSize(MessageTypes.WithReason message) {
            return PropertyEncoding.propertyLength(message.reasonString());
        }

        /**
         * Writes type byte, remaining length, value, reason code, property length and properties.
         * The reason code byte and property length are left out when they carry nothing.
         */
        abstract static class TypedEncoder<M extends MessageTypes.WithReason.WithCode<R>, R extends ReasonCode>
                extends FieldEncoder.ValueEncoder {
            @Override
            protected void writeBody(Message.WithProperties message, OutputBuffer buffer, int remainingLength,
                    int propertyLength, int omissionLevel) {
                writeTyped((M) (MessageTypes.WithReason.WithCode) message, buffer, remainingLength, propertyLength,
                        omissionLevel);
            }

            @Override
            int sizeOf(Message.WithProperties message) {
                return FieldEncoder.ValueEncoder.fullSize((MessageTypes.WithReason.WithCode) message);
            }

            @Override
            int adjust(Message.WithProperties message, int propertyLength, int omissionLevel) {
                return super.adjustValue((M) (MessageTypes.WithReason.WithCode) message, propertyLength,
                        omissionLevel);
            }

            @Override
            protected OutputBuffer encodeMessage(Message message, EncoderContext context) {
                return super.encode((M) (MessageTypes.WithReason.WithCode) message, context);
            }

            @Override
            int bodySize(Message.WithProperties message) {
                return totalBody((M) (MessageTypes.WithReason.WithCode) message);
            }

            @Override
            int varintSize(Message.WithProperties message, int propertyLength) {
                return sizeOfZero((M) (MessageTypes.WithReason.WithCode) message, propertyLength);
            }

            @Override
            int headerSize(Message.WithProperties message) {
                return headerLength((M) (MessageTypes.WithReason.WithCode) message);
            }

            @Override
            void writeIfFirst(Message.WithProperties message, OutputBuffer buffer, int omissionLevel) {
                super.writeFirst((M) (MessageTypes.WithReason.WithCode) message, buffer, omissionLevel);
            }

            /**
             * One byte for the reason code plus the code's own size, e.g. 1 + 2 = 3 for
             * ShortEncoder.
             */
            final int headerLength(M message) {
                return codeSize() + 1;
            }

            final int totalBody(M message) {
                return fullSize(message) + extraSize(message);
            }

            protected void writeTyped(M message, OutputBuffer buffer, int remainingLength, int propertyLength,
                    int omissionLevel) {
                writeTag(buffer, remainingLength);
                writeValueBody(message, buffer, propertyLength, omissionLevel);
            }

            /**
             * The type byte comes first, then the remaining length as a variable-length integer.
             */
            private void writeTag(OutputBuffer buffer, int remainingLength) {
                buffer.writeByte(typeByte());
                VarIntEncoding.encode(remainingLength, buffer);
            }

            private void writeValueBody(M message, OutputBuffer buffer, int propertyLength, int omissionLevel) {
                writeValue(message, buffer);
                ReasonCode reasonCode = message.reasonCode();
                // Must match sizeOfZero: with no properties, the reason code byte is written only
                // when it differs from defaultValue.
                if (propertyLength == 0) {
                    if (reasonCode != defaultValue()) {
                        buffer.writeByte(reasonCode.getCode());
                    }
                } else {
                    buffer.writeByte(reasonCode.getCode());
                    VarIntEncoding.encode(propertyLength, buffer);
                    writeCode(message, buffer);
                    writeFirst(message, buffer, omissionLevel);
                }
            }

            /**
             * The -1 removes the reason code byte counted in headerLength, and 0 means no property
             * length field. With a default reason code and no properties, a ShortEncoder body is 3
             * - 1 = 2 bytes, the packet id alone.
             */
            final int sizeOfZero(M message, int propertyLength) {
                if (propertyLength == 0) {
                    return message.reasonCode() == defaultValue() ? -1 : 0;
                }
                return super.varintSize(message, propertyLength);
            }

            int extraSize(M message) {
                return 0;
            }

            abstract R defaultValue();

            /**
             * Defaults to no value bytes; ShortEncoder returns 2 for its packet id.
             */
            int codeSize() {
                return 0;
            }

            void writeCode(M message, OutputBuffer buffer) {}

            abstract int typeByte();

            void writeValue(M message, OutputBuffer buffer) {}

            /**
             * The value is a two-byte packet id, written before the reason code.
             */
            abstract static class ShortEncoder<M extends MessageTypes.WithReason.WithCode.WithId<R>, R extends ReasonCode>
                    extends FieldEncoder.ValueEncoder.TypedEncoder {
                @Override
                protected void writeBody(Message.WithProperties message, OutputBuffer buffer, int remainingLength,
                        int propertyLength, int omissionLevel) {
                    super.writeTyped((M) (MessageTypes.WithReason.WithCode.WithId) message, buffer, remainingLength,
                            propertyLength, omissionLevel);
                }

                @Override
                int sizeOf(Message.WithProperties message) {
                    return FieldEncoder.ValueEncoder.TypedEncoder.fullSize(
                            (MessageTypes.WithReason.WithCode.WithId) message);
                }

                @Override
                int adjust(Message.WithProperties message, int propertyLength, int omissionLevel) {
                    return super.adjustValue((M) (MessageTypes.WithReason.WithCode.WithId) message, propertyLength,
                            omissionLevel);
                }

                @Override
                protected OutputBuffer encodeMessage(Message message, EncoderContext context) {
                    return super.encode((M) (MessageTypes.WithReason.WithCode.WithId) message, context);
                }

                @Override
                int codeSize() {
                    return shortSize();
                }

                @Override
                int bodySize(Message.WithProperties message) {
                    return super.totalBody((M) (MessageTypes.WithReason.WithCode.WithId) message);
                }

                @Override
                int varintSize(Message.WithProperties message, int propertyLength) {
                    return super.sizeOfZero((M) (MessageTypes.WithReason.WithCode.WithId) message, propertyLength);
                }

                @Override
                int headerSize(Message.WithProperties message) {
                    return super.headerLength((M) (MessageTypes.WithReason.WithCode.WithId) message);
                }

                @Override
                void writeIfFirst(Message.WithProperties message, OutputBuffer buffer, int omissionLevel) {
                    super.writeFirst((M) (MessageTypes.WithReason.WithCode.WithId) message, buffer, omissionLevel);
                }

                @Override
                void writeValue(MessageTypes.WithReason.WithCode message, OutputBuffer buffer) {
                    writePacketId((M) (MessageTypes.WithReason.WithCode.WithId) message, buffer);
                }

                void writePacketId(M message, OutputBuffer buffer) {
                    buffer.writeShort(message.packetId());
                }

                int shortSize() {
                    return 2;
                }
            }
        }
    }
}
