package o;

/** A wallet's part ({@code o/WalletDetailsProvider}, the wallet's details, extends it); named only as a type. */
public interface WalletModule {
}
