package o;

public final class FlagCondition implements FlagHolder.Condition {
    @Override
    public final boolean test(int i, int i2, int i3, int i4, int i5) {
        return FlagHolder.access$6300();
    }
}
