package o;

/**
 * An item of an ItemGroup; no member of it is called.
 */
public class GroupItem {
}
