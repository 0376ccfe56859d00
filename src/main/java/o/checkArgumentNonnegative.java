package o;

/** The configuration o.ConfigHolder holds, named there only as a type. */
public interface checkArgumentNonnegative {
}
