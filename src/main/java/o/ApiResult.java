/*
 * Models the outcome of a call as one of three final nested subclasses: ErrorResult wraps a
 * ServerResponse, ApiException wraps a Throwable, and Success carries the data. The private
 * constructor keeps any other subclass out, so code holding an ApiResult can branch on instanceof
 * across just these three. Each subclass is a value type whose equals, hashCode and toString rest
 * on its single field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResult<T> {

    private ApiResult() {

    }

    public static final class ErrorResult<T> extends ApiResult<T> {

        private final ServerResponse<T> response;

        public ErrorResult(ServerResponse<T> response) {
            // Rejects a null response at construction, so getResponse and hashCode can rely on a
            // non-null field.
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        public final ServerResponse<T> getResponse() {
            return response;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorResult)) {
                return false;
            }
            ErrorResult<?> that = (ErrorResult<?>) other;
            // Intrinsics.areEqual is null-safe equality; two ErrorResults with equal responses are
            // equal even when their type arguments differ, since generics are erased.
            if (!Intrinsics.areEqual(response, that.response)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return response.hashCode();
        }

        @Override
        public String toString() {
            return "Error(response=" + response + ')';
        }

    }

    public static final class ApiException<T> extends ApiResult<T> {

        private final Throwable throwable;

        public ApiException(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApiException)) {
                return false;
            }
            ApiException that = (ApiException) other;
            // Throwable does not override equals, so unless a subclass does, two ApiExceptions are
            // equal only when they hold the same thrown instance.
            if (!Intrinsics.areEqual(throwable, that.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            return "APIException(throwable=" + throwable + ')';
        }

    }

    public static final class Success<T> extends ApiResult<T> {

        private final T data;

        /**
         * Unlike the other two cases, Success accepts null data, so this field may be null.
         */
        public Success(T data) {
            this.data = data;
        }

        public final T getData() {
            return data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success<?> that = (Success<?>) other;
            if (!Intrinsics.areEqual(data, that.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null data hashes to 0, which matches areEqual treating two null data values as
            // equal.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ')';
        }

    }
}
