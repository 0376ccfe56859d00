package app;

/**
 * A named constant object that stands for a state (REMOVED_TASK, CLOSED_EMPTY, CLOSED); it is
 * compared by identity and prints its name.
 */
public final class Sentinel {
    private final String name;

    public Sentinel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
