package o;

/** Runs a section of work while no other guarded section runs (o/JobEngine drains its queue under it). */
public interface SectionGuard {
    <T> T runGuarded(Section<T> section);

    interface Section<T> {
        T run();
    }
}
