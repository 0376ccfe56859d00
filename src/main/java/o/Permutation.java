/*
 * An ordering of the integers 0 to size-1 that can be walked forward and backward and resized,
 * with each change returning a new permutation. RandomPermutation keeps the order in one array and
 * each value's position in an inverse array, so next and previous are constant-time lookups.
 * Inserting or removing a range renumbers the other values so they stay contiguous.
 */
package o;

import java.util.Arrays;
import java.util.Random;

public interface Permutation {
  int size();

  int next(int value);

  int previous(int value);

  int last();

  int first();

  Permutation insertRange(int position, int length);

  Permutation removeRange(int start, int end);

  Permutation empty();

  class RandomPermutation implements Permutation {
    private final int[] elements;
    private final int[] inverse;
    private final Random random;

    public RandomPermutation(int size) {
      this(size, new Random());
    }

    private RandomPermutation(int size, Random random) {
      this(shuffledValues(size, random), random);
    }

    private RandomPermutation(int[] elements, Random random) {
      this.elements = elements;
      this.random = random;
      // inverse[v] is the index of value v in elements; elements must hold each value from 0 to
      // length-1 exactly once.
      inverse = new int[elements.length];
      for (int i = 0; i < elements.length; i++) {
        inverse[elements[i]] = i;
      }
    }

    private static int[] shuffledValues(int size, Random random) {
      int[] source = new int[size];
      for (int i = 0; i < size; i++) {
        // This is an inside-out Fisher–Yates shuffle: value i goes to a random slot p, and the
        // value that was there moves to slot i.
        int p = random.nextInt(i + 1);
        source[i] = source[p];
        source[p] = i;
      }
      return source;
    }

    @Override
    public int size() {
      return elements.length;
    }

    @Override
    public int next(int value) {
      // Example: elements [2,0,1] give inverse [1,2,0], so next(0) is 1 and next(1) is -1.
      int i = inverse[value] + 1;
      return i < elements.length
          ? elements[i]
          : -1;
    }

    @Override
    public int previous(int value) {
      int i = inverse[value] - 1;
      return i >= 0
          ? elements[i]
          : -1;
    }

    @Override
    public int last() {
      return elements.length > 0
          ? elements[elements.length - 1]
          : -1;
    }

    @Override
    public int first() {
      return elements.length > 0
          ? elements[0]
          : -1;
    }

    @Override
    public Permutation insertRange(int position, int length) {
      int[] insertionPoints = new int[length];
      int[] values = new int[length];
      for (int i = 0; i < length; i++) {
        // The new values position to position+length-1 are shuffled and placed at sorted random
        // gaps; equal gaps put values side by side.
        insertionPoints[i] = random.nextInt(elements.length + 1);
        int r = random.nextInt(i + 1);
        values[i] = values[r];
        values[r] = i + position;
      }
      Arrays.sort(insertionPoints);
      int[] result = new int[elements.length + length];
      int offset = 0;
      int insertIndex = 0;
      for (int resultIndex = 0; resultIndex < elements.length + length; resultIndex++) {
        if (insertIndex < length && offset == insertionPoints[insertIndex]) {
          result[resultIndex] = values[insertIndex++];
        } else {
          result[resultIndex] = elements[offset];
          // Existing values at or above position shift up by length. Example: [1,0] with
          // insertRange(1,1) and gap 1 gives [2,1,0].
          if (result[resultIndex] >= position) {
            result[resultIndex] += length;
          }
          offset++;
        }
      }
      return new RandomPermutation(result, new Random(random.nextLong()));
    }

    @Override
    public Permutation removeRange(int start, int end) {
      int length = end - start;
      int[] result = new int[elements.length - length];
      int hits = 0;
      for (int i = 0; i < elements.length; i++) {
        int e = elements[i];
        // Drops the values in [start,end), shifts larger ones down and keeps the order: [3,0,2,1]
        // with removeRange(1,3) gives [1,0].
        if (e >= start && e < end) {
          hits++;
        } else {
          if (e >= start) {
            e -= length;
          }
          result[i - hits] = e;
        }
      }
      return new RandomPermutation(result, new Random(random.nextLong()));
    }

    @Override
    public Permutation empty() {
      return new RandomPermutation(0, new Random(random.nextLong()));
    }
  }
}
