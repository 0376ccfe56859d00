package o;

/**
 * Single generic method that pairs an observer with a function for result type R.
 */
public interface findFile {

        <R> void run(isVirtual<? super R> observer, updateHoveredVirtualView<? super performFiltering<? super R>,? extends Object> function);

}
