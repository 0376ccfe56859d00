/*
 * Builds a 32-character uppercase hex session ID from the current time, a process-wide counter,
 * the process ID and a hash of the installation ID. The constructor fills fixed slots of a 10-byte
 * buffer through the three write helpers and hexifies it to 20 characters. It then appends the
 * first 12 characters of the SHA-1 of the installation ID.
 */
package o;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

class SessionIdGenerator {
    /**
     * Shared by every instance in the process, so two IDs made in the same millisecond still
     * differ in bytes 6 and 7; only the low 16 bits of the count are kept.
     */
    private static final AtomicLong counter = new AtomicLong(0);
    /**
     * Per instance: set once in the constructor, so toString returns this instance's ID.
     */
    private final String sessionId;

    SessionIdGenerator(InstallIdProvider idProvider) {
        byte[] bytes = new byte[10];
        writeTimestamp(bytes);
        writeCounter(bytes);
        writePid(bytes);
        String sid = CommonUtils.sha1(idProvider.getInstallationId());
        String processId = CommonUtils.hexify(bytes);
        // The three substrings together cover all 20 hex characters in order, so the ID is the
        // whole buffer followed by 12 hash characters.
        sessionId = String.format(Locale.US, "%s%s%s%s", processId.substring(0, 12), processId.substring(12, 16), processId.subSequence(16, 20), sid.substring(0, 12)).toUpperCase(Locale.US);
    }

    private static void writeTimestamp(byte[] bytes) {
        long timestampMS = new Date().getTime();
        long timestampS = timestampMS / 1000;
        // For 5,250 ms this gives 5 seconds in bytes 0 to 3 and a remainder of 250 in bytes 4 and
        // 5, most significant byte first.
        long timestampSFragOverflow = timestampMS % 1000;
        byte[] timestampSBytes = intToBytes(timestampS);
        bytes[0] = timestampSBytes[0];
        bytes[1] = timestampSBytes[1];
        bytes[2] = timestampSBytes[2];
        bytes[3] = timestampSBytes[3];
        byte[] timestampSFragBytes = shortToBytes(timestampSFragOverflow);
        bytes[4] = timestampSFragBytes[0];
        bytes[5] = timestampSFragBytes[1];
    }

    private static void writeCounter(byte[] bytes) {
        byte[] cnt = shortToBytes(counter.incrementAndGet());
        bytes[6] = cnt[0];
        bytes[7] = cnt[1];
    }

    private static void writePid(byte[] arr) {
        int pid = android.os.Process.myPid();
        short pidShort = Integer.valueOf(pid).shortValue();
        byte[] pidBytes = shortToBytes(pidShort);
        arr[8] = pidBytes[0];
        arr[9] = pidBytes[1];
    }

    private static byte[] intToBytes(long v) {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.putInt((int) v);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        return bb.array();
    }

    private static byte[] shortToBytes(long v) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.putShort((short) ((int) v));
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);
        return bb.array();
    }

    public String toString() {
        return sessionId;
    }
}
