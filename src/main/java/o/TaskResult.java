package o;

/** What o/GravityInt.pruneEntry gives back (always none); named only as a type. */
public interface TaskResult {
}
