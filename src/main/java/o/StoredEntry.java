package o;

/**
 * The entry that StoredEntryDao and EntryStore keep; they call no member of it.
 */
public class StoredEntry {
}
