/*
 * Declares a lookup that returns an ActionBarContextView for a given cause string.
 */
package o;

public interface  ActionBarProvider{
    androidx.appcompat.widget.ActionBarContextView findActionBar(String lastKnownCause);
}
