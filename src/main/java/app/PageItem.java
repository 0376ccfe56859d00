/*
 * Holds a page, an enabled flag and a name, each exposed through a read-only getter.
 */
package app;

public class PageItem {
    private Page page;
    private boolean enabled;
    private String name;

    public final String getName() {
        return this.name;
    }

    public Page getPage() {
        return this.page;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
