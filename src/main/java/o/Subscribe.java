package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Used to mark a subscriber method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    /**
     * {@link ThreadMode} to receive events in, default is POSTING.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * Whether sticky events are delivered to this subscriber, default is false.
     */
    boolean sticky() default false;

    /**
     * Subscriber priority, default is 0.
     */
    int priority() default 0;
}
