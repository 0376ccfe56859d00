package o;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface  ActionBarProvider{
    ActionBarContextView findActionBar(String lastKnownCause);
}
