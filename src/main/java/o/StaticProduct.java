/*
 * Serializable product record with five nullable fields (title, price, sales price, url and an
 * image URL list), each optional in serialized form and defaulting to null. The nested Serializer
 * describes the fields, writing sales price and image URLs under sales_price and image_urls. It
 * skips null fields unless the encoder asks for defaults, and reads either sequentially or by
 * element index while recording which fields appeared in a bitmask. That bitmask goes to the mask
 * constructor, which keeps a decoded value only when its bit is set. equals, hashCode and toString
 * cover all five fields.
 */
package o;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StaticProduct {
    public final String title;
    public final String price;
    public final String salesPrice;
    public final String url;
    public final List<String> imageUrls;

    /**
     * Bit n of i set means element n was decoded; for example i = 5 (bits 1 and 4) keeps title and
     * salesPrice and leaves price, url and imageUrls null. A present-but-null field and an absent
     * one therefore end up the same.
     */
    public StaticProduct(int i, String str, String str2, String str3, String str4, List list) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = str;
        }
        if ((i & 2) == 0) {
            this.price = null;
        } else {
            this.price = str2;
        }
        if ((i & 4) == 0) {
            this.salesPrice = null;
        } else {
            this.salesPrice = str3;
        }
        if ((i & 8) == 0) {
            this.url = null;
        } else {
            this.url = str4;
        }
        if ((i & 16) == 0) {
            this.imageUrls = null;
        } else {
            this.imageUrls = list;
        }
    }

    /**
     * Stores every value as given, including the list reference itself.
     */
    public StaticProduct(String str, String str2, String str3, String str4, List<String> imageUrls2) {
        this.title = str;
        this.price = str2;
        this.salesPrice = str3;
        this.url = str4;
        this.imageUrls = imageUrls2;
    }

    /**
     * Produces a product with every field null; the no-argument constructor chains through here.
     */
    public StaticProduct(byte b) {
        this(null, null, null, null, null);
    }

    public StaticProduct() {
        this((byte) 0);
    }

    /**
     * Each field is compared null-safely, and imageUrls uses List equality, so element order
     * matters.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticProduct)) {
            return false;
        }
        StaticProduct staticProduct = (StaticProduct) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) staticProduct.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.price, (Object) staticProduct.price)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.salesPrice, (Object) staticProduct.salesPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.url, (Object) staticProduct.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrls, staticProduct.imageUrls)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier combination with null fields counting as 0, so a product with every
     * field null hashes to 0 and equal products hash alike.
     */
    @Override
    public final int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.price;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.salesPrice;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.url;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        List<String> list = this.imageUrls;
        if (list != null) {
            i = list.hashCode();
        }
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    /**
     * For example, an all-null product prints StaticProduct(title=null, price=null,
     * salesPrice=null, url=null, imageUrls=null).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StaticProduct(title=");
        sb.append(this.title);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", salesPrice=");
        sb.append(this.salesPrice);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", imageUrls=");
        sb.append(this.imageUrls);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block and shared by
     * serialize and deserialize.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // Declares five elements whose indices 0 to 4 match the field order used everywhere
            // below; the true flag marks each element optional, so missing keys are not treated as
            // errors.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StaticProduct", INSTANCE, 5);
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("price", true);
            generatedDescriptor.addElement("sales_price", true);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("image_urls", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order must match the element indices; every entry is wrapped as nullable so null
            // fields can be written and read.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StaticProduct staticProduct = (StaticProduct) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(staticProduct, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(staticProduct, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // A null field is written only when the format is configured to encode defaults; a
            // non-null field is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || staticProduct.title != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, staticProduct.title);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || staticProduct.price != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, staticProduct.price);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || staticProduct.salesPrice != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, staticProduct.salesPrice);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || staticProduct.url != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, staticProduct.url);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || staticProduct.imageUrls != null) {
                output.encodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), staticProduct.imageUrls);
            }
            // Closes the structure opened by beginStructure; formats rely on this pairing to
            // finish the object.
            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Object title = null;
            Object price = null;
            Object salesPrice = null;
            Object url = null;
            Object imageUrls = null;
            int i;
            // In sequential mode the format delivers all five elements in index order, so each is
            // decoded once and the mask is set to 31, meaning all bits 1 through 16.
            if (input.decodeSequentially()) {
                title = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                price = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                salesPrice = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                url = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
                imageUrls = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                i = 31;
            } else {
                boolean z = true;
                i = 0;
                // Otherwise elements arrive in any order until decodeElementIndex returns -1; the
                // current value is passed as the previous value and each field ORs its bit into
                // the mask.
                while (z) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        z = false;
                    } else if (index == 0) {
                        title = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                        i |= 1;
                    } else if (index == 1) {
                        price = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, price);
                        i |= 2;
                    } else if (index == 2) {
                        salesPrice = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, salesPrice);
                        i |= 4;
                    } else if (index == 3) {
                        url = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, url);
                        i |= 8;
                    } else if (index == 4) {
                        imageUrls = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(StringSerializer.INSTANCE), imageUrls);
                        i |= 16;
                    } else {
                        // Any index outside 0 to 4 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // The mask tells the constructor which fields were seen, so any absent field stays
            // null.
            return new StaticProduct(i, (String) title, (String) price, (String) salesPrice, (String) url, (List) imageUrls);
        }
    }
}
