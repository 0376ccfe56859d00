package o;

/**
 * Marker type that SizePreset, SrgbColorSpace, convertTo and createWithAdaptiveBitmap extend;
 * they call no member of it.
 */
public interface addFontFamily {
}
