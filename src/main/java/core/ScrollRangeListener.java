package core;

/**
 * Notified after the selection of an item changes.
 */
public interface ScrollRangeListener {
   /**
    * Fired after every row tap, even when the selection limit blocked the change.
    */
   void onRangeChanged();
}
