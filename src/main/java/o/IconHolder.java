/*
 * Mutable holder for one IconCompat$Api28Impl, null until setIcon is called.
 */
package o;

public final class IconHolder {

    private IconCompat$Api28Impl icon = null;

    public IconCompat$Api28Impl getIcon() {
        return icon;
    }

    public void setIcon(IconCompat$Api28Impl icon) {
        this.icon = icon;
    }
}
