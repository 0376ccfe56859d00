package o;

/** Hears of a tap on a menu row (o/ItemBinding's container). */
public interface PopupItemClickListener {
    void onPopupItemClick(ItemInvoker item);
}
