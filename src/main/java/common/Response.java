/*
 * Holds a data value and an error, either possibly null, with equality and hashing over both
 * fields.
 */
package common;

public final class Response<T> {

  private T data;
  private ResponseError error;

  public final T getData() {
    return this.data;
  }

  public final ResponseError getError() {
    return this.error;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Response)) {
      return false;
    }
    Response<T> paint = (Response<T>) obj;
    // Intrinsics.areEqual is null-safe, so two responses with null data compare equal.
    if (kotlin.jvm.internal.Intrinsics.areEqual(this.data, paint.data)) {
      return kotlin.jvm.internal.Intrinsics.areEqual(this.error, paint.error);
    }
    return false;
  }

  @Override
  public int hashCode() {
    T t = this.data;
    int i = 0;
    int hashCode = t != null ? t.hashCode() : 0;
    ResponseError responseError = this.error;
    if (responseError != null) {
      i = responseError.hashCode();
    }
    // Null fields count as 0. For example, data with hash 5 and no error gives 5*31 + 0 = 155.
    return (hashCode * 31) + i;
  }

  @Override
  public String toString() {
    return "Response(data=" + this.data + ", error=" + this.error + ")";
  }
}
