/*
 * Pairs one element with a suspended continuation. The continuation is resumed with Unit once the
 * element is taken, or with a result built from a closed signal's failure. tryResumeWith and
 * Instrument are two steps: the first claims the continuation and returns a token, and the second
 * finishes the resume with that token.
 */
package o;

import runtime.Result;
import kotlin.Unit;

public class CardViewBindingAdapter<E> extends setContentPaddingBottom {
    private final E InstrumentAction;
    public final ResumableContinuation<Unit> values;

    public CardViewBindingAdapter(E e, ResumableContinuation<? super Unit> continuation) {
        InstrumentAction = e;
        values = (ResumableContinuation<Unit>) continuation;
    }

    @Override
    public E getElement() {
        return InstrumentAction;
    }

    @Override
    public setAnimateLayoutChanges tryResumeWith(VideoViewBindingAdapter.InstrumentAction instrumentAction) {
        Object token = values.tryResume(Unit.INSTANCE, instrumentAction != null ? instrumentAction.idempotentKey : null);
        // A null token means the continuation could not be claimed, so the action is left
        // incomplete and null is returned.
        if (token == null) {
            return null;
        } else if (findLastMatching.assertionsEnabled()) {
            if (!(token == ResumeToken.values)) {
                throw new AssertionError();
            }
        }
        if (instrumentAction != null) {
            // The action is completed only after the claim succeeded.
            instrumentAction.complete();
        }
        return ResumeToken.values;
    }

    @Override
    public void Instrument() {
        values.values(ResumeToken.values);
    }

    @Override
    public void values(ClosedSignal<?> closed) {
        performFiltering performfiltering = (performFiltering)values;
        Result.Companion companion = Result.Companion;
        performfiltering.resumeWith(Result.constructor_impl(PopupMenuCompat.InstrumentAction(closed.getFailure())));
    }

    @Override
    public String toString() {
        // Prints as the two executeBindingsOn strings joined by @, followed by the element in
        // parentheses.
        return (new StringBuilder()).append(executeBindingsOn.InstrumentAction(this)).append('@').append(executeBindingsOn.values(this)).append('(').append(getElement()).append(')').toString();
    }
}
