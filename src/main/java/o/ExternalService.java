/*
 * An empty class that declares no fields or methods.
 */
package o;

public class ExternalService {
}
