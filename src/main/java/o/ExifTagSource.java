/*
 * Interface whose three methods return another ExifTagSource, a Class object and an ExifTag array.
 */
package o;

public interface ExifTagSource {
    ExifTagSource $values();

    Class<?> InstrumentAction();

    ExifTag[] values();
}
