/*
 * Exposes a getTreeDocumentId field through a getter and constructs its parent with null.
 */
package o;

class TreeDocumentHolder extends getEmptyLocaleList {

	private getTreeDocumentId treeDocumentId;

	getTreeDocumentId getTreeDocumentId() {
		return treeDocumentId;
	}

	protected TreeDocumentHolder() {
		super(null);
	}
}
