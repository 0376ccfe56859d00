package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** netty's handler mask (package-private in netty): its Skip marks a handler method that only passes the call on (o.SocketAdapter). */
final class HandlerMask {
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Skip {
    }
}
