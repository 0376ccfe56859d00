package o;

/**
 * Bi predicate that may throw an exception.
 *
 * @param <T1> the type of the first input to the function
 * @param <T2> the type of the second input to the function
 */
public interface ThrowingBiPredicate<T1, T2> {

    /**
     * Tests the specified input parameters.
     *
     * @param one first input
     * @param two second input
     * @return true if the predicate is fulfilled, false otherwise.
     * @throws Exception if the predicate cannot be tested.
     */
    boolean test(T1 one, T2 two) throws Exception;

}
