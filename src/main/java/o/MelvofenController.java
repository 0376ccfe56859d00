package o;

/**
 * The plug-in framework's controller that o/MelvofenComponent gives; named only as a type.
 */
public interface MelvofenController {
}
