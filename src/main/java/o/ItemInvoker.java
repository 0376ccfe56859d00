package o;

/** A menu row's model as o/ItemBinding reads it: its label, icon and who hears of a tap on it. */
public interface ItemInvoker {
    String getLabel();

    int getIconRes();

    PopupItemClickListener getClickListener();
}
