package app;

/**
 * The page that a PageItem holds; no member of it is called.
 */
public class Page {
}
