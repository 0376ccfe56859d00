package o;

/**
 * Where JSON text is written piece by piece (o/EscapingStringBuilder writes it to a char buffer).
 */
public interface TextSink {
    void appendChar(char value);

    void appendQuoted(String text);

    void appendLong(long value);

    void append(String text);
}
