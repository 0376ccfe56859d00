/*
 * Converts between byte arrays and strings as UTF-8 in both directions, and rejects a null
 * argument in each.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class Utf8Conversions {
    public static final String decodeUtf8(byte[] $this$toUtf8String) {
        Intrinsics.checkNotNullParameter($this$toUtf8String, "$this$toUtf8String");
        // String(byte[], Charset) replaces malformed byte sequences instead of throwing.
        return new String($this$toUtf8String, kotlin.text.Charsets.UTF_8);
    }

    public static final byte[] encodeUtf8(String $this$asUtf8ToByteArray) {
        Intrinsics.checkNotNullParameter($this$asUtf8ToByteArray, "$this$asUtf8ToByteArray");
        byte[] bytes = $this$asUtf8ToByteArray.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
