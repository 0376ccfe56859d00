/*
 * Wraps a long sender id as a value type, equal to another exactly when both longs match.
 */
package o;

/** Wraps a sender id; equality and hash code follow the wrapped value. */
public final class SenderId {
  private final long value;

  public SenderId(final long value) {
    super();
    this.value = value;
  }

  public final long getValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SenderId)) {
      return false;
    } else {
      SenderId senderId = (SenderId) other;
      return this.value == senderId.value;
    }
  }

  @Override
  public int hashCode() {
    // Folds the high and low 32 bits with XOR, so an id of 4294967296 (1L << 32) hashes to 1.
    return Long.hashCode(this.value);
  }

  @Override
  public String toString() {
    return "_Sender_Id_Long_(value=" + this.value + ')';
  }
}
