/*
 * Retrofit converter factory for String and the eight primitive types, in both primitive and boxed
 * form. Request bodies of any of these types share one ScalarRequestConverter, while responses get
 * a converter matched to the exact type. Types are compared by identity, so anything else,
 * including generic types, gets null, which tells Retrofit to ask the next registered factory.
 */
package app;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PrimitiveConverterFactory extends Converter.Factory {
    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static PrimitiveConverterFactory create() {
        return new PrimitiveConverterFactory();
    }

    private PrimitiveConverterFactory() {
    }

    @Override // retrofit2.Converter.Factory
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Nine types pass here, each in primitive and boxed form except String; for example,
        // Integer.TYPE (int) and Integer.class are both accepted.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return ScalarRequestConverter.INSTANCE;
        }
        return null;
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Converter<ResponseBody, ?> converter;
        // Primitive and boxed forms share a converter, e.g. a Retrofit method returning int or
        // Integer gets IntegerConverter, while List<String> falls through to null.
        if (type == String.class) {
            converter = ScalarResponseConverters.StringConverter.INSTANCE;
        } else if (type == Boolean.class || type == Boolean.TYPE) {
            converter = ScalarResponseConverters.BooleanConverter.INSTANCE;
        } else if (type == Byte.class || type == Byte.TYPE) {
            converter = ScalarResponseConverters.ByteConverter.INSTANCE;
        } else if (type == Character.class || type == Character.TYPE) {
            converter = ScalarResponseConverters.CharacterConverter.INSTANCE;
        } else if (type == Double.class || type == Double.TYPE) {
            converter = ScalarResponseConverters.DoubleConverter.INSTANCE;
        } else if (type == Float.class || type == Float.TYPE) {
            converter = ScalarResponseConverters.FloatConverter.INSTANCE;
        } else if (type == Integer.class || type == Integer.TYPE) {
            converter = ScalarResponseConverters.IntegerConverter.INSTANCE;
        } else if (type == Long.class || type == Long.TYPE) {
            converter = ScalarResponseConverters.LongConverter.INSTANCE;
        } else if (type == Short.class || type == Short.TYPE) {
            converter = ScalarResponseConverters.ShortConverter.INSTANCE;
        } else {
            converter = null;
        }
        return converter;
    }
}
