/*
 * Gives a way to turn a value into text, with a shared default that calls String.valueOf, so null
 * becomes "null" instead of throwing.
 */
package o;

/**
 * Turns a value into its string form.
 */
public interface Stringifier <A> {
  Factory FACTORY = Factory.DEFAULT;

  String stringify(A a);

  final class Factory {
    static final Factory DEFAULT = new Factory();

    private Factory() {}
    
    /**
     * Returns the same stateless instance on each call.
     */
    public static Stringifier<Object> stringifier() {
      return Stringifier.Factory.ObjectStringifier.INSTANCE;
    }

    final static class ObjectStringifier implements Stringifier<Object> {
      public static final ObjectStringifier INSTANCE = new ObjectStringifier();

      private ObjectStringifier() {
      }

      @Override
      public String stringify(Object a) {
        return String.valueOf(a);
      }
    }
  }
}
