package o;

/**
 * Fixed at construction: a source, an index, and the items that getMatchScore returns.
 */
class findFirstMatchIndex extends computeFirstMatch {
    private final matchScore<lambda$static$0> items;
    final convertToByteArrayList source;
    final int index;

    findFirstMatchIndex(convertToByteArrayList source, int index, matchScore<lambda$static$0> items) {
        this.source = source;
        this.index = index;
        this.items = items;
    }

    @Override
    matchScore<lambda$static$0> getMatchScore() {
        return items;
    }
}
