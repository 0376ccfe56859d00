package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton class that only stores a data string.
 */
public final class StringHolder {

	// Initialize singleton.
	public static final StringHolder INSTANCE = new StringHolder();

	// Stored value.
	private static volatile String value = "";

	// Hide constructor.
	private StringHolder() {
	}

	public static void setValue(String value) {
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		// Volatile write, so other threads calling getValue see this value afterward.
		StringHolder.value = value;
	}

	public static String getValue() {
		return value;
	}

}
