/*
 * Options builder with static factories that each start a new instance with one option set;
 * getDefault builds a sealed default once and caches it.
 */
package o;

public class FilterBuilder extends BaseOptions<FilterBuilder> {
    private static FilterBuilder instance;

    public static FilterBuilder forSession(SessionOption session) {
        return new FilterBuilder().withSession(session);
    }

    public static FilterBuilder forAction(ActionOption action) {
        return new FilterBuilder().withAction(action);
    }

    public static FilterBuilder getDefault() {
        if (instance == null) {
            instance = new FilterBuilder().applyDefaults().seal();
        }

        return instance;
    }

    public static FilterBuilder forType(Class<?> type) {
        return new FilterBuilder().withType(type);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs a FilterBuilder and matching base options, and hashCode stays with the
        // base so equal objects hash alike.
        return obj instanceof FilterBuilder && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
