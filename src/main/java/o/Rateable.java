package o;

public interface Rateable<F>
{
    /**
     * This constant runs initialize() when the interface is initialized. Its value is always true.
     */
    boolean initialized = initialize();
    
    boolean isRated();

    static boolean initialize() {
        // touches Holder so it is loaded together with this interface
        final Holder instance = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
