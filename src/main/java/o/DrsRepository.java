package o;

/**
 * The experiments plug-in's repository (o/DrsRepositoryFactory); named only as a type.
 */
public interface DrsRepository {
}
