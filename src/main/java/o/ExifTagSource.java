package o;

public interface ExifTagSource {
    ExifTagSource $values();

    Class<?> InstrumentAction();

    ExifInterface$ExifTag[] values();
}
