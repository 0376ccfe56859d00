/*
 * Refuses every action mode it is given: creation returns false, so the mode never starts, and the
 * item and prepare callbacks also return false. DPayEditText installs it as its custom selection
 * callback in setup.
 */
package com.alralin.widgets;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

// Keeps the text selection menu (copy, paste) from appearing.
public final class DPayEditTextActionModeCallback implements ActionMode.Callback {

    DPayEditTextActionModeCallback() {}

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }
}
