package o;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * A utility class to keep track of the conversions of *glyphs* to
 * *paths*.
 */
class GlyphPathCache {
	private final Paint paint;
	private final ArrayList<Path> paths = new ArrayList<Path>();
	/**
	 * High byte picks the row, low byte the slot: 0x20AC uses row 0x20, slot 0xAC. Rows appear on
	 * demand.
	 */
	private final int[][] pathIndex = new int[256][];

	GlyphPathCache(Paint p) {
		paint = p;
		// make sure the 0th entry is invalid (0).
		paths.add(new Path());
	}

	/**
	 * Retrieves the index used for a particular character
	 *
	 * @param c the character to look up.
	 * @return the path index, or zero if no path was found yet.
	 */
	private int indexOf(char c) {
		int[] row = pathIndex[c >> 8];
		if (row == null) {
			return 0;
		} else {
			return row[c & 0xff];
		}
	}

	Path getPath(char current, String currentStr) {
		int index = indexOf(current);
		Path path;
		if (index != 0) {
			path = paths.get(index);
		} else {
			path = new Path();
			// Renders only the first char of currentStr; callers must pass that same char as
			// current.
			paint.getTextPath(currentStr, 0, 1, 0, 0, path);
			int[] row = pathIndex[current >> 8];
			if (row == null) {
				row = new int[256];
				pathIndex[current >> 8] = row;
			}
			// The placeholder at zero keeps this nonzero.
			row[current & 0xff] = paths.size();
			paths.add(path);
		}
		// return a copy of the path stored here such that any changes doesn't effect our cache.
		Path dup = new Path();
		dup.addPath(path);
		return dup;
	}
}
