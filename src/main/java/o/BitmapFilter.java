/*
 * Declares no members; merges five parent interfaces into one type.
 */
package o;

public interface BitmapFilter extends BitmapFilterBase, TransparentRegionProvider, VariablePaddingSource, WrappedDrawableSource, FilterConfig {
}
