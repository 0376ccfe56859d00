/*
 * Models a customer as a GraphQL input object with a required id plus phone, email and meta. Each
 * of those three is wrapped in an Input that records whether a value was supplied. marshaller()
 * always writes id, and writes each wrapped field only when its Input is defined, so absent fields
 * are left out of the output. The two shorter constructors fill in absent Inputs and delegate to
 * the four-argument constructor, which rejects any null reference, including a null wrapper.
 * equals, hashCode and toString cover all four fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
public final class Customer implements InputType {
    private final String id;
    /**
     * The wrapper itself must be non-null: pass an absent Input, not null, to leave the field out.
     */
    private final Input<String> phone;
    private final Input<String> email;
    private final Input<String> meta;

    /** A customer known by id and phone only: email and meta are left out. */
    public Customer(String id, Input<String> phone) {
        this(id, phone, Input.Companion.absent(), Input.Companion.absent());
    }

    public Customer(String id, Input<String> phone, Input<String> email, Input<String> meta) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
    }

    public final String getId() {
        return this.id;
    }

    public final Input<String> getPhone() {
        return this.phone;
    }

    public final Input<String> getEmail() {
        return this.email;
    }

    public final Input<String> getMeta() {
        return this.meta;
    }

    @Override
    public InputFieldMarshaller marshaller() {

            InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    Intrinsics.checkParameterIsNotNull(writer, "writer");
                    writer.writeString("id", Customer.this.getId());
                    // An undefined Input writes nothing, so its key does not appear in the output
                    // at all. The write order is fixed: id, phone, email, meta.
                    if (Customer.this.getPhone().defined) {
                        writer.writeString("phone", (String) Customer.this.getPhone().value);
                    }
                    if (Customer.this.getEmail().defined) {
                        writer.writeString("email", (String) Customer.this.getEmail().value);
                    }
                    if (Customer.this.getMeta().defined) {
                        writer.writeString("meta", (String) Customer.this.getMeta().value);
                    }
                }
            };

    }

    // Default-arguments constructor: set bits in i replace the inputs with absent values.
    public Customer(String str, Input input, Input input2, Input input3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4 and 8 map to phone, email and meta. Bit 1 is not tested, so id is always taken
        // as given; for example i = 12 keeps phone and makes email and meta absent.
        this(str, (i & 2) != 0 ? Input.Companion.absent() : input, (i & 4) != 0 ? Input.Companion.absent() : input2, (i & 8) != 0 ? Input.Companion.absent() : input3);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) other;
        if (!Intrinsics.areEqual(this.id, customer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, customer.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customer.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.meta, customer.meta);
    }

    public int hashCode() {
        // Standard 31-multiplier fold over id, phone, email and meta in that order, consistent
        // with equals comparing the same four fields.
        return (((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode();
    }

    public String toString() {
        return "Customer(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ')';
    }
}
