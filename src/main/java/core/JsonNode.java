package core;

/**
 * A JSON value as core/PrimitiveValue (a copy of Gson's primitive) extends it: the value read as
 * each Java type; a kind of value that has no such reading throws, as Gson's JsonElement does.
 */
public abstract class JsonNode {
  public boolean booleanValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public Number numberValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public String stringValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public double doubleValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public long longValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public int intValue() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }
}
