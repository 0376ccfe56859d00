package o;

/**
 * What a pager animation layout binds from its view model: the visibility of the image over the
 * first page.
 */
public interface ViewPagerViewState {
    int getVisibility();
}
