package o;

/**
 * The asset whose visibility VisibilityController updates; no member of it is called.
 */
public class AssetDescriptor {
}
