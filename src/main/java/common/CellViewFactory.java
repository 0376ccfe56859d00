package common;

import android.view.View;

import com.facebook.react.uimanager.UIManagerModule;

/**
 * Gives a DreamList cell the native views that its bindings name: each binding carries the React
 * tag of a view that JS rendered into the cell (and the view's name), and React's UI manager holds
 * the native view for that tag.
 */
public final class CellViewFactory {
    private final UIManagerModule uiManager;

    public CellViewFactory(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    public View createView(int tag, String viewName) {
        return uiManager.resolveView(tag);
    }
}
