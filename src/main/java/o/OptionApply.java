package o;

/**
 * Arrow's Apply of Option: its apEval, the functions
 * (once evaluated) applied to the option through Option's ap.
 */
public interface OptionApply {
    Defaults InstrumentAction = new Defaults();

    final class Defaults {
        private Defaults() {
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <A, B> Eval<Kind<Object, B>> Instrument(Kind<Object, ? extends A> fa, Eval<? extends Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>>> ff) {
            return ((Eval) ff).values(functions -> ((ArrowOption) fa).Instrument((Kind) functions));
        }
    }
}
