package o;

final class SixBitEncoder implements ModeEncoder {
    public static int getChunkSize() {
        return 4;
    }

    SixBitEncoder() {
    }

    @Override
    public void encode(EncodingContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            appendEncoded(context.getCurrentChar(), buffer);
            // After each full group the buffer is written and emptied, so it holds at most three
            // values when the loop ends.
            context.position++;
            if (buffer.length() >= 4) {
                context.writeCodewords(encodeChunk(buffer, 0));
                buffer.delete(0, 4);
                // If lookAhead does not return the chunk size of 4 for the rest of the message,
                // encoding leaves this mode right after a complete group.
                if (EncodationRules.lookAhead(context.getMessage(), context.position, getChunkSize()) != getChunkSize()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        // The appended value makes the tail 1 to 4 values long, and flush's length check depends
        // on that.
        flush(context, buffer.append('\u001f'));
    }

    // Encodes the final, possibly partial, chunk at the end of the data.
    private static void flush(EncodingContext context, CharSequence charSequence) {
        try {
            int length = charSequence.length();
            if (length != 0) {
                boolean restartEncoding = true;
                // When the tail is only the appended value and the remaining characters fit into
                // at most two free codewords, flush returns without writing anything; the finally
                // block still signals the change.
                if (length == 1) {
                    context.updateSymbolInfo();
                    int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                    int minCodewordLength = context.getRemainingCharacters();
                    if (minCodewordLength > available) {
                        // If the remaining characters exceed the free capacity, the symbol is
                        // sized for one more codeword and the capacity is recomputed.
                        context.updateSymbolInfo(context.getCodewordCount() + 1);
                        available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                    }
                    if (minCodewordLength <= available && available <= 2) {
                        return;
                    }
                }
                if (length <= 4) {
                    // latch counts the message values in the tail, excluding the appended one; for
                    // example, a tail length of 3 gives a latch of 2.
                    int latch = length - 1;
                    String s = encodeChunk(charSequence, 0);
                    // restartEncoding stays true only at the end of the message with at most two
                    // message values in the tail.
                    if (context.hasMoreCharacters() || latch > 2) {
                        restartEncoding = false;
                    }
                    if (latch <= 2) {
                        context.updateSymbolInfo(context.getCodewordCount() + latch);
                        // If at least three codewords are still free after reserving latch
                        // codewords, the packed bytes are written instead of restarting.
                        if (context.getSymbolInfo().getDataCapacity() - context.getCodewordCount() >= 3) {
                            context.updateSymbolInfo(context.getCodewordCount() + s.length());
                            restartEncoding = false;
                        }
                    }
                    if (restartEncoding) {
                        context.resetSymbolInfo();
                        // Rewinds position over the tail's message values so that they are encoded
                        // again after the mode switch.
                        context.position -= latch;
                    } else {
                        context.writeCodewords(s);
                    }
                } else {
                    throw new IllegalStateException("Count must not exceed 4");
                }
            }
        } finally {
            context.signalEncoderChange(0);
        }
    }

    private static void appendEncoded(char c, StringBuilder sb) {
        if (c >= ' ' && c <= '?') {
            sb.append(c);
        } else if (c < '@' || c > '^') {
            EncodationRules.illegalCharacter(c);
        } else {
            // Example: 'A' (65) becomes 1. Every output value stays below 64, so it fits in 6
            // bits.
            sb.append((char) (c - '@'));
        }
    }

    // Packs up to four 6-bit values into up to three bytes.
    private static String encodeChunk(CharSequence sb, int start) {
        int available = sb.length() - start;
        if (available != 0) {
            int fourth = 0;
            // Each value takes 6 bits of a 24-bit integer, with the first value highest; missing
            // values count as 0.
            int first = sb.charAt(start) << 18;
            int second = available >= 2 ? sb.charAt(start + 1) << 12 : 0;
            int third = available >= 3 ? sb.charAt(start + 2) << 6 : 0;
            if (available >= 4) {
                fourth = sb.charAt(start + 3);
            }
            int value = first + second + third + fourth;
            // Example: values 1, 2, 3, 4 give 270532, which splits into the bytes 4, 32 and 196.
            char byte1 = (char) ((value >> 16) & 255);
            char byte2 = (char) ((value >> 8) & 255);
            char byte3 = (char) (value & 255);
            StringBuilder buffer = new StringBuilder(3);
            buffer.append(byte1);
            // One value emits one byte, two values emit two bytes, and three or four values emit
            // three bytes.
            if (available >= 2) {
                buffer.append(byte2);
            }
            if (available >= 3) {
                buffer.append(byte3);
            }
            return buffer.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }
}
