/*
 * Collects a priority and an expanded flag, then hands them out as a read-only ContentConfig. A
 * field that is never set keeps its Java default, 0 or false.
 */
package o;

/**
 * ContentConfig's builder: $values(int) sets the priority, $values(boolean) and setFlag whether it
 * is expanded; build makes the config (ContentConfig.builder).
 */
final class ContentConfigBuilder extends ContentConfig.Builder {
    private int priority;
    private boolean expanded;

    final ContentConfig.Builder $values(int priority) {
        this.priority = priority;
        return this;
    }

    final ContentConfig.Builder $values(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    @Override
    public ContentConfig.Builder setFlag(boolean expanded) {
        // Goes through the same path as $values(boolean), so either call sets the one expanded
        // field.
        return $values(expanded);
    }

    @Override
    public ContentConfig build() {
        // Each call makes a new Config holding copies of both fields. Changing the builder later
        // leaves configs already built as they were.
        return new Config(priority, expanded);
    }

    private static final class Config extends ContentConfig {
        private final int priority;
        private final boolean expanded;

        Config(int priority, boolean expanded) {
            this.priority = priority;
            this.expanded = expanded;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }
    }
}
