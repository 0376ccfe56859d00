package o;

/**
 * An ad request of the stories SDK, named only as a type by o/AdLoadConfig (what its onAdRequest is
 * handed).
 */
public interface AdRequest {
}
