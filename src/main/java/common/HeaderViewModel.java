package common;

/** The view model that common.HeaderBinding binds, named there only as a type. */
public interface HeaderViewModel {
}
