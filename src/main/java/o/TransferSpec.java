package o;

/**
 * What one transfer of a TransferSource reads.
 */
public class TransferSpec {
}
