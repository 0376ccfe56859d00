package app;

/**
 * A text dialog's state (app/SimpleTextBinding): the text its message shows, the values its
 * secondary and tertiary buttons hand on, and who hears of the three buttons.
 */
public final class TextViewModel {
    private final String text;
    private final String secondaryValue;
    private final String tertiaryValue;
    private final ActionListener actionListener;

    public TextViewModel(String text, String secondaryValue, String tertiaryValue, ActionListener actionListener) {
        this.text = text;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.actionListener = actionListener;
    }

    public String getText() {
        return text;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public interface ActionListener {
        void onPositiveClick();

        void onSecondaryClick(String value);

        void onTertiaryClick(String value);
    }
}
