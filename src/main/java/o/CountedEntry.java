package o;

/** An entry of o/GravityInt: how many hold it, and what it holds. */
public final class CountedEntry {
    public int count;
    public Object payload;
}
