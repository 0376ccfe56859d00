package o;

/**
 * One accessor through which callers obtain the Marshaller.
 */
public interface MarshallerProvider {
  Marshaller marshaller();
}
