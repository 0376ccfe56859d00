package o;

/**
 * What a confirming dialog click acts on (o.ConfirmClickListener hands it to ClickHandlers).
 */
public interface ClickTarget {
    void onConfirm();
}
