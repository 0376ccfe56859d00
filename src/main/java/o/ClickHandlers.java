package o;

/**
 * Runs the click of a dialog button on its target.
 */
public final class ClickHandlers {
    public static final ClickHandlers INSTANCE = new ClickHandlers();

    private ClickHandlers() {
    }

    public void handleClick(ClickTarget target) {
        target.onConfirm();
    }
}
