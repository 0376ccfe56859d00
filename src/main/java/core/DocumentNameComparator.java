/*
 * Orders Document objects case-insensitively by their Instrument() text; passing any other type
 * makes the cast throw ClassCastException.
 */
package core;

import droidninja.filepicker.models.Document;

import java.util.Comparator;

public class DocumentNameComparator implements Comparator {

	public int compare(Object arg0, Object arg1) {
		final Document f0 = (Document) arg0;
		final Document f1 = (Document) arg1;
		return compareNames(f0, f1);
	}

	public int compareNames(final Document f0, final Document f1) {
		return f0.Instrument().toLowerCase().compareTo(f1.Instrument().toLowerCase());
	}

}
