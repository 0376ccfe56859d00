package shared;

import java.util.List;

/**
 * Acts as one fixed page: every id gets the same list, the count is always 1, and indexOf never
 * finds an id.
 */
final class StaticItemSource implements ItemSource {
    private final List<ListEntry> values;

    public StaticItemSource(List<ListEntry> list) {
        this.values = list;
    }

    @Override
    public List<ListEntry> getItems(long id) {
        return this.values;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int indexOf(long id) {
        return -1;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
