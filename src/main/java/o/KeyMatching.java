package o;

/** Whether all, or any, of a push template's checks pass (o/CardColorMap). */
final class KeyMatching {
    private KeyMatching() {
    }

    static boolean all(Iterable<ValueKey<?>> items) {
        for (ValueKey<?> item : items) {
            if (!item.matches()) {
                return false;
            }
        }
        return true;
    }

    static boolean any(Iterable<ValueKey<?>> items) {
        for (ValueKey<?> item : items) {
            if (item.matches()) {
                return true;
            }
        }
        return false;
    }
}
