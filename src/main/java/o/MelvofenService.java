package o;

/**
 * The plug-in framework's service that o/MelvofenComponent gives; named only as a type.
 */
public interface MelvofenService {
}
