/*
 * Scans a GIF byte stream and collects header data and per-frame metadata into a GifInfo without
 * decoding pixels. For each frame it records where the image data begins in the buffer and then
 * skips the LZW data. setData resets all state and must come first; parseHeader then reads the
 * header and walks the content blocks until the trailer byte or an error. Failures are stored in
 * result.status instead of being thrown: the read helpers set 1 on a format or truncation problem,
 * a null array sets 2, and the loops stop once status is nonzero.
 */
package core;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

class GifParser {
    /**
     * Read-only little-endian view over the caller's bytes; its position is the parse cursor that
     * every read helper advances.
     */
    private ByteBuffer data;
    /**
     * Holds the latest sub-block from readBlock; 256 bytes covers the largest length a single size
     * byte can state, which is 255.
     */
    private final byte[] block = new byte[256]; // current data block
    private int blockSize = 0; // block size
    /**
     * Replaced with a new GifInfo by every setData call; parseHeader returns this same object.
     */
    private GifInfo result;

    GifParser() {
    }

    /**
     * asReadOnlyBuffer gives this parser its own position and limit over the same bytes, so
     * parsing never moves the caller's buffer. Position 0 starts at the first byte whatever the
     * caller's position was, and little-endian order matches GIF's LSB-first 16-bit fields.
     */
    public GifParser setData(ByteBuffer buffer) {
        reset();
        data = buffer.asReadOnlyBuffer();
        ((Buffer) data).position(0);
        data.order(ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public GifParser setData(byte[] data) {
        if (data != null) {
            setData(ByteBuffer.wrap(data));
        } else {
            this.data = null;
            result.status = 2;
        }
        return this;
    }

    /**
     * Returns at once if an error is already recorded, for example the status 2 set for a null
     * array. Otherwise it reads the header and then the content blocks, and a negative frameCount
     * afterwards is marked as status 1.
     */
    GifInfo parseHeader() {
        if (data == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (hasError()) {
            return result;
        }
        readHeader();
        if (!hasError()) {
            readContents();
            if (result.frameCount < 0) {
                result.status = 1;
            }
        }
        return result;
    }

    private boolean hasError() {
        return result.status != 0;
    }

    /**
     * On underflow this sets status 1 and returns 0, so callers keep running on zeros until they
     * check hasError; the mask gives a value from 0 to 255.
     */
    private int readByte() {
        int curByte = 0;
        try {
            curByte = (data.get() & 0xFF);
        } catch (Exception e) {
            result.status = 1;
        }
        return curByte;
    }

    /**
     * Reads the image descriptor that follows a 0x2C separator: four 16-bit position and size
     * fields and then a packed byte of flags.
     */
    private void readFrame() {
        result.currentFrame.ix = readShort(); // (sub)image position & size
        result.currentFrame.iy = readShort();
        result.currentFrame.iw = readShort();
        result.currentFrame.ih = readShort();

        int packed = readByte(); // packed fields
        boolean lctFlag = (packed & 0x80) != 0; // 1 - local color table flag
        // The low three bits n give 2^(n+1) colors: 0 gives 2 and 7 gives 256.
        int lctSize = (int) Math.pow(2, (packed & 0x07) + 1); // 6-8 - local color table size
        result.currentFrame.interlace = (packed & 0x40) != 0; // 2 - interlace flag

        if (lctFlag) {
            result.currentFrame.lct = readColorTable(lctSize); // read table
        } else {
            result.currentFrame.lct = null; // no local color table
        }

        // The saved offset points at the LZW minimum code size byte, just past any local color
        // table, so the image data can be found later without reparsing.
        result.currentFrame.bufferFrameStart = data.position();

        // Skip image data.
        skipImageData();
        // A frame whose data could not be read is neither counted nor added to frames.
        if (hasError()) {
            return;
        }
        result.frameCount++;
        result.frames.add(result.currentFrame);
    }

    /**
     * Reads a length byte and then that many bytes into block, and returns how many were copied,
     * which is 0 for a terminator. The single bulk get either copies all of them or throws, so the
     * loop finishes in one pass and a failed read returns 0 with status 1.
     */
    private int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = blockSize - n;
                    data.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                result.status = 1;
            }
        }
        return n;
    }

    /**
     * Reads ncolors RGB triples and packs each as opaque ARGB; r=0x12, g=0x34, b=0x56 gives
     * 0xFF123456. The table always has 256 entries, so any 8-bit index stays in range and unused
     * entries are 0. On underflow it reports a format error, sets status 1 and returns null.
     */
    private int[] readColorTable(int ncolors) {
        byte[] rgb = new byte[3 * ncolors];
        int[] tab = null;
        try {
            data.get(rgb);
            tab = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = rgb[j++] & 0xff;
                int g = rgb[j++] & 0xff;
                int b = rgb[j++] & 0xff;
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            ParserLog.reportFormatError();
            result.status = 1;
        }
        return tab;
    }

    /**
     * Sets no frame limit, so only the trailer byte or an error ends the scan.
     */
    private void readContents() {
        // read GIF file content blocks
        decodeFrames(Integer.MAX_VALUE);
    }

    /**
     * Dispatches on each introducer byte until the 0x3B trailer, an error, or frameCount passing
     * maxFrames. Any unrecognised introducer sets status 1 and ends the loop.
     */
    private void decodeFrames(int maxFrames) {
        boolean done = false;
        while (!done && !hasError() && result.frameCount <= maxFrames) {
            switch (readByte()) {
                case 0x2C: // image separator
                    // When a graphic control extension came first, readFrame fills in the object
                    // that extension created and already populated.
                    if (result.currentFrame == null) {
                        result.currentFrame = new GifFrameInfo();
                    }
                    readFrame();
                    break;
                case 0x21: // extension
                    switch (readByte()) {
                        case 0xf9: // graphics control extension
                            result.currentFrame = new GifFrameInfo();
                            readGraphicControlExtension();
                            break;
                        case 0xff: // application extension
                            readBlock();
                            String app = "";
                            // The application identifier is the first 11 bytes of the first
                            // sub-block; the remaining sub-blocks are consumed by
                            // readNetscapeExtension or skipBlocks.
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i];
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExtension();
                            } else {
                                skipBlocks(); // don't care
                            }
                            break;
                        case 0xfe:// comment extension
                            skipBlocks();
                            break;

                        case 0x01:// plain text extension
                            skipBlocks();
                            break;
                        default: // uninteresting extension
                            skipBlocks();
                    }
                    break;
                case 0x3b: // terminator
                    done = true;
                    break;
                default:
                    result.status = 1;
            }
        }
    }

    /**
     * Disposal is bits 2-4 of the packed byte, and 0 is replaced by 1. Delays below 2 hundredths
     * become 10 before conversion to milliseconds, so a stored 5 gives 50 ms and a stored 0 or 1
     * gives 100 ms.
     */
    private void readGraphicControlExtension() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        result.currentFrame.dispose = (packed & 0x1c) >> 2; // disposal
        // method
        if (result.currentFrame.dispose == 0) {
            result.currentFrame.dispose = 1; // elect to keep old image if
            // discretionary
        }
        result.currentFrame.transparency = (packed & 1) != 0;
        int delayInHundredthsSec = readShort();
        if (delayInHundredthsSec < 2) {
            delayInHundredthsSec = 10;
        }
        result.currentFrame.delay = delayInHundredthsSec * 10;
        result.currentFrame.transIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    /**
     * Only the first three of the six signature bytes are checked, so any version suffix is
     * accepted.
     */
    private void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        if (!id.startsWith("GIF")) {
            result.status = 1;
            return;
        }
        readLogicalScreenDescriptor(); // logical screen descriptor
        // global color table
        if (result.gctFlag && !hasError()) {
            result.gct = readColorTable(result.gctSize);
            if (!hasError()) {
                // bgIndex is 0-255 and gct has 256 entries, so this lookup stays in bounds.
                result.bgColor = result.gct[result.bgIndex];
            }
        }
    }

    private void readLogicalScreenDescriptor() {
        result.width = readShort(); // logical screen size
        result.height = readShort();
        // The low three bits n of the packed byte give a global table of 2 << n = 2^(n+1) colors,
        // the same rule readFrame uses for local tables; n=3 gives 16.
        int packed = readByte(); // packed fields
        result.gctFlag = (packed & 0x80) != 0; // 1 : global color table flag
        // 2-4 : color resolution
        // 5 : GCT sort flag
        result.gctSize = 2 << (packed & 7); // 6-8 : GCT size
        result.bgIndex = readByte(); // background color index
        readByte(); // pixel aspect ratio
    }

    private void readNetscapeExtension() {
        do {
            readBlock();
            // Sub-block id 1 holds a little-endian loop count in bytes 1 and 2, so 0x05 0x00 gives
            // 5. A stored 0, which means loop forever in the GIF format, is kept as -1. The loop
            // ends at the zero-length terminator.
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = (block[1]) & 0xff;
                int b2 = (block[2]) & 0xff;
                result.loopCount = (b2 << 8) | b1;
                if (result.loopCount == 0) {
                    result.loopCount = -1;
                }
            }
        } while ((blockSize > 0) && !hasError());
    }

    private int readShort() {
        // read 16-bit value, LSB first
        try {
            // Reads with the little-endian order set in setData; on underflow it sets status 1 and
            // returns 0.
            return data.getShort();
        } catch (BufferUnderflowException e) {
            result.status = 1;
            return 0;
        }
    }

    /**
     * Clears every piece of per-parse state so that a parser can be reused for another buffer.
     */
    private void reset() {
        data = null;
        Arrays.fill(block, (byte) 0);
        result = new GifInfo();
        blockSize = 0;
    }

    /**
     * Skips each sub-block by advancing the position by its length byte until a zero length. A
     * length that would move past the limit throws IllegalArgumentException from position, which
     * ends the loop.
     */
    private void skipBlocks() {
        int blockSize = 0;
        // Skip blocks until we encounter a 0-sized block.
        try {
            do {
                blockSize = readByte();
                data.position(data.position() + blockSize);
            } while (blockSize > 0);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Image data is one code size byte followed by sub-blocks, and both are passed over without
     * decoding.
     */
    private void skipImageData() {
        // lzwMinCodeSize
        readByte();
        // data sub-blocks
        skipBlocks();
    }
}
