package o;

/**
 * The experiments plug-in's service that o/DrsComponent gives; named only as a type.
 */
public interface DrsService {
}
