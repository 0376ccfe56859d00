/*
 * Empty package-private class with only a public no-argument constructor and no state.
 */
package app;

class Placeholder {
    public Placeholder() {
    }
}
