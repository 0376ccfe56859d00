package o;

import java.security.MessageDigest;

/**
 * An option identified by its key, with a default value and an {@link Updater} that writes it into a
 * {@link MessageDigest}.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  /**
   * Ignores all arguments, so one instance can serve every value type through the cast in
   * emptyUpdater.
   */
  private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };
  private final T value;
  private final String key;
  private final Updater<T> updater;

  /**
   * Filled lazily on first use; volatile makes a finished array visible to other threads, and a
   * race only computes the same bytes twice.
   */
  private volatile byte[] keyBytes;

  /**
   * Returns an Option for the given key with a null default value.
   *
   * @param key The non-empty key that identifies this Option.
   * @param <T> The type of data the {@link Updater} associated with this option accepts.
   */
  public static <T> Option<T> of(String key) {
    return new Option<T>(key, null /*defaultValue*/, Option.<T>emptyUpdater());
  }

  /**
   * Returns an Option for the given key with the given default value.
   *
   * @param key The non-empty key that identifies this Option.
   * @param defaultValue The default value, or null.
   * @param <T> The type of data the {@link Updater} associated with this option accepts.
   */
  public static <T> Option<T> of(String key, T defaultValue) {
    return new Option<T>(key, defaultValue, Option.<T>emptyUpdater());
  }

  /**
   * Returns an Option for the given key, default value and updater.
   *
   * @param key The non-empty key that identifies this Option.
   * @param defaultValue The default value, or null.
   * @param updater Writes the key and a value into a digest.
   * @param <T> The type of data the {@link Updater} accepts.
   */
  public static <T> Option<T> of(String key, T defaultValue, Updater<T> updater) {
    return new Option<T>(key, defaultValue, updater);
  }

  private Option(String key, T value, Updater<T> updater) {
    this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
  }

  public T getValue() {
    return value;
  }

  /**
   * With the empty updater the digest is left unchanged.
   */
  public void update(T value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(com.bumptech.glide.load.Key.CHARSET);
    }
    return keyBytes;
  }

  /**
   * Equality and hashing use only the key, so Options with the same key but different defaults or
   * updaters are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  private static <T> Updater<T> emptyUpdater() {
    // Unchecked cast; EMPTY_UPDATER never reads its value, so the type argument does not matter.
    return (Updater<T>) EMPTY_UPDATER;
  }

  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key
        + '\''
        + '}';
  }

  /**
   * Writes an option's key bytes and value into a {@link MessageDigest}.
   */
  public interface Updater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
