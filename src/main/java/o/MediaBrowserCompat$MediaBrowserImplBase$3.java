package o;

/**
 * Arrow's Apply of Option: its apEval, the functions
 * (once evaluated) applied to the option through Option's ap.
 */
public interface MediaBrowserCompat$MediaBrowserImplBase$3 {
    Defaults InstrumentAction = new Defaults();

    final class Defaults {
        private Defaults() {
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <A, B> ICustomTabsCallback$Default<Kind<Object, B>> Instrument(Kind<Object, ? extends A> fa, ICustomTabsCallback$Default<? extends Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>>> ff) {
            return ((ICustomTabsCallback$Default) ff).values(functions -> ((ArrowOption) fa).Instrument((Kind) functions));
        }
    }
}
