/*
 * Adds no members to SyncContract; it only names a distinct subtype.
 */
package o;

public interface FontSync extends SyncContract
{
}
