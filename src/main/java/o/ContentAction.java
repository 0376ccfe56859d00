/*
 * Marker subtype of ActionContract that declares no members of its own.
 */
package o;

public interface ContentAction extends ActionContract {

}
