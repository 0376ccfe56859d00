/*
 * Reads the value of one GraphQL response field from an object of type R.
 */
package o;

import com.apollographql.apollo.api.ResponseField;

public interface FieldReader<R> {

  <T> T readField(R obj, ResponseField field);
}
