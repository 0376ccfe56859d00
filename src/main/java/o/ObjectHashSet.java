/*
 * Hash set with open addressing and linear probing, where a null slot means empty, so null values
 * cannot be stored. Indexes come from hash() masked by mask. add inserts and grows the table when
 * size reaches threshold. remove shifts later chain entries back into the gap instead of leaving
 * markers, so probing can always stop at the first null.
 */
package o;

public final class ObjectHashSet<T> {
  final float loadFactor;
  
  T[] table;
  
  int size;
  
  int mask;
  
  int threshold;
  
  public ObjectHashSet() {
    this(16, 0.75F);
  }
  
  public ObjectHashSet(int capacity, float loadFactor) {
    this.loadFactor = loadFactor;
    capacity = BitUtil.$values(capacity);
    // Masking with capacity - 1 gives a valid index only when capacity is a power of two.
    this.mask = capacity - 1;
    // With the defaults, 16 * 0.75 gives a threshold of 12.
    this.threshold = (int)(capacity * loadFactor);
    this.table = (T[])new Object[capacity];
  }
  
  public boolean add(T value) {
    T[] entries = this.table;
    int i = this.mask;
    int j = hash(value.hashCode()) & i;
    T current = entries[j];
    if (current != null) {
      if (current.equals(value))
        return false;  
      while (true) {
        j = j + 1 & i;
        current = entries[j];
        if (current != null) {
          if (current.equals(value))
            return false; 
          continue;
        } 
        break;
      } 
    }
    entries[j] = value;
    j = this.size + 1;
    this.size = j;
    // Growth is checked after inserting; with the defaults the 12th add doubles the table to 32
    // with threshold 24.
    if (j >= this.threshold)
      rehash(); 
    return true;
  }
  
  public boolean remove(T value) {
    T[] entries = this.table;
    int i = this.mask;
    int j = hash(value.hashCode()) & i;
    T t = entries[j];
    if (t == null)
      return false; 
    if (t.equals(value))
      return removeAt(j, entries, i); 
    do {
      j = j + 1 & i;
      t = entries[j];
      if (t == null)
        return false; 
    } while (!t.equals(value));
    return removeAt(j, entries, i);
  }
  
  // Clears the slot at index and moves following entries of the probe chain back into the gap
  boolean removeAt(int index, T[] entries, int indexMask) {
    this.size--;
    while (true) {
      int i = index + 1 & indexMask;
      while (true) {
        T t = entries[i];
        if (t == null) {
          entries[index] = null;
          return true;
        } 
        int j = hash(t.hashCode()) & indexMask;
        // Breaks when the entry's home slot j is not cyclically inside (index, i], so it may move
        // into the gap. With mask 7 and a gap at 2, an entry at 3 whose home is 2 moves, but one
        // whose home is 3 stays.
        if (index <= i ? (index >= j || j > i) : (index >= j && j > i))
          break; 
        i = i + 1 & indexMask;
      } 
      entries[index] = entries[i];
      index = i;
    } 
  }
  
  void rehash() {
    T[] entries = this.table;
    int i = entries.length;
    int j = i << 1;
    int k = j - 1;
    Object[] newTable = new Object[j];
    // Moves exactly size entries, scanning the old table downward and skipping nulls, so size must
    // match the number of filled slots.
    for (j = this.size; j != 0; j--) {
      do {
        i--;
      } while (entries[i] == null);
      int m = hash(entries[i].hashCode()) & k;
      int n = m;
      if (newTable[m] != null)
        do {
          n = n + 1 & k;
        } while (newTable[n] != null); 
      newTable[n] = entries[i];
    } 
    this.mask = k;
    this.threshold = (int)((k + 1) * this.loadFactor);
    this.table = (T[])newTable;
  }
  
  public Object[] table() {
    // Returns the backing array itself, empty slots included, not a copy.
    return (Object[])this.table;
  }
  
  public int size() {
    return this.size;
  }
  
  static int hash(int value) {
    // Multiplying and then folding the high 16 bits into the low bits lets small masks depend on
    // the whole hash code.
    value *= -1640531527;
    return value ^ value >>> 16;
  }
}
