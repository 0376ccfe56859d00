/*
 * Reader contract for Apollo GraphQL response fields. Typed methods read scalars by ResponseField,
 * while object and list reads take callbacks: ObjectReader for nested objects and
 * ListElementReader for list elements, which are reached through the per-element Reader. The
 * nested Defaults classes adapt BlockFunction lambdas into those callback interfaces, so
 * implementations can forward their block-based methods to the callback-based ones.
 */
package o;

import com.apollographql.apollo.api.ResponseField;

import java.util.List;

public interface FieldReader {

    /**
     * Callback for readList that turns one element, seen through a Reader, into a value.
     */
    interface ListElementReader<T> {
        T read(Reader reader);
    }

    Boolean readBoolean(ResponseField field);

    String readString(ResponseField field);

    Double readDouble(ResponseField field);

    Integer readInt(ResponseField field);

    <T> T readCustom(ResponseField field, ObjectReader<T> reader);

    <T> T readObject(ResponseField field, ObjectReader<T> objectReader);

    <T> List<T> readList(ResponseField field, ListElementReader<T> listElementReader);

    <T> T readConditional(ResponseField.valueOf conditionalField);

    <T> T readObjectOrNull(ResponseField field, BlockFunction<? super FieldReader, ? extends T> block);

    /**
     * Static helpers that take the FieldReader as changed; each wraps block in an anonymous
     * callback and calls a single abstract method on changed.
     */
    final class FieldReaderDefaults {
        /**
         * Delegates to readCustom rather than readObject, so the field goes through changed's
         * custom-read path.
         */
        public static <T> T readObjectOrNull(FieldReader changed,
                                             ResponseField field,
                                             final BlockFunction<? super FieldReader, ? extends T> block) {
            return changed.readCustom(field, new ObjectReader<T>() {
                @Override
                public T read(FieldReader reader) {
                    return block.invoke(reader);
                }
            });
        }

        public static <T> T readObjectBlock(FieldReader changed,
                                            ResponseField field,
                                            final BlockFunction<? super FieldReader, ? extends T> block) {
            return changed.readObject(field, new ObjectReader<T>() {
                @Override
                public T read(FieldReader reader) {
                    return block.invoke(reader);
                }
            });
        }

        /**
         * Element blocks receive a Reader, not a FieldReader, matching ListElementReader.
         */
        public static <T> List<T> readListBlock(FieldReader changed,
                                                ResponseField field,
                                                final BlockFunction<? super Reader, ? extends T> block) {
            return changed.readList(field, new ListElementReader<T>() {
                @Override
                public T read(Reader reader) {
                    return block.invoke(reader);
                }
            });
        }
    }

    interface ObjectReader<T> {
        T read(FieldReader reader);
    }

    <T> T readObjectBlock(ResponseField field, BlockFunction<? super FieldReader, ? extends T> block);

    <T> List<T> readListBlock(ResponseField field, BlockFunction<? super Reader, ? extends T> block);

    /**
     * Per-element view used inside lists; it reads a scalar or a nested object without naming a
     * field.
     */
    interface Reader {
        String readString();

        int readInt();

        <T> T readObject(ObjectReader<T> objectReader);

        <T> T readObjectBlock(BlockFunction<? super FieldReader, ? extends T> block);

        /**
         * Same adapter as in FieldReaderDefaults, but for a single list element.
         */
        final class ReaderDefaults {
            public static <T> T readObjectBlock(Reader reader1,
                                                final BlockFunction<? super FieldReader, ? extends T> block) {
                return reader1.readObject(new ObjectReader<T>() {
                    @Override
                    public T read(FieldReader reader) {
                        return block.invoke(reader);
                    }
                });
            }
        }
    }
}
