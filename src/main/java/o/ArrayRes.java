package o;

/**
 * Handles encryption and decryption of strings.
 */
public interface ArrayRes {

    String encrypt(String payload);

    /**
     * Takes encrypt's output; both directions are String-typed, so ciphertext travels as text.
     */
    String decrypt(String encryptedData);

    boolean isEnabled();
}
