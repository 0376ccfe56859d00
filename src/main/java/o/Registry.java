/*
 * A BaseRegistry subclass that adds only a public no-argument constructor.
 */
package o;

class Registry extends BaseRegistry {
    public Registry() {
    }
}
