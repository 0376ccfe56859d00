/*
 * Converts response bodies whose declared type is Optional: the factory claims only those types,
 * finds the converter for the type argument among the Retrofit instance's factories, and wraps it
 * so each body goes through that converter and is then boxed in an Optional.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The converter o.DefaultMethodInvoker adds where default methods work (Retrofit's
 * OptionalConverterFactory, package-private in Retrofit): an Optional body is the next
 * converter's body, empty when that gives null.
 */
final class DefaultMethodAdapterFactory extends Converter.Factory {
    static final Converter.Factory INSTANCE = new DefaultMethodAdapterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null leaves any other type to the next factory in Retrofit's list.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // The upper bound unwraps wildcards, so Optional<? extends Foo> asks for Foo's converter.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(innerType, annotations);
        return new OptionalConverter<>(delegate);
    }

    static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
        final Converter<ResponseBody, T> delegate;

        OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // ofNullable turns a null result from the delegate into an empty Optional.
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
