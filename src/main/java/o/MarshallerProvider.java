/*
 * Supplies an Apollo ResponseFieldMarshaller that writes an object's fields.
 */
package o;

public interface MarshallerProvider {
  com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();
}
