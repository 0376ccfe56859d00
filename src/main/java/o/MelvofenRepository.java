package o;

/**
 * The plug-in framework's repository that o/MelvofenComponent gives; named only as a type.
 */
public interface MelvofenRepository {
}
