/*
 * Holds one shared instance; the private constructor blocks all others.
 */
package o;

public final class DefaultInstance {

    /**
     * 单例类上下文
     */
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    /**
     * 构造器私有，采用单例方式。
     */
    private DefaultInstance() {

    }

}
