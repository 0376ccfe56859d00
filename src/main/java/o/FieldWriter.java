/*
 * Declares typed write methods keyed by FieldKey; each returns a FieldWriter, so calls can be
 * chained.
 */
package o;

import java.io.IOException;

/**
 * Interface to write field values to.
 */
public interface FieldWriter {
    
    FieldWriter writeBoolean(FieldKey field, boolean value) throws IOException;
    
    FieldWriter writeInt(FieldKey field, int value) throws IOException;
    
    FieldWriter writeLong(FieldKey field, long value) throws IOException;
    
    FieldWriter writeObject(FieldKey field, Object value) throws IOException;
}
