package o;

import kotlin.jvm.functions.Function1;

/** Gives the MD5 hash of a text (null when it can't be made). */
public interface Md5Generator extends Function1<String, String> {
}
