package o;

public final class isHorizontallyScrollable implements onReceiveContent.valueOf {
    public isHorizontallyScrollable(applyCompoundDrawablesTints.Instrument source, String label, long firstValue, long secondValue) {
    }

    @Override // o.onReceiveContent.valueOf
    public final void $values(Object obj) {
    }
}
