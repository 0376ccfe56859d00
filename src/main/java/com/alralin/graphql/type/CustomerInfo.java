/*
 * Models a customer as a GraphQL input with required id and vpa strings and optional phone, email
 * and meta, each wrapped in an Input. The single constructor rejects any null reference, so
 * optional fields must be passed as absent Inputs, never as null. marshaller() writes id first,
 * then each optional field whose Input is defined, and vpa last; undefined Inputs produce no key.
 * equals, hashCode and toString cover all five fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
public final class CustomerInfo implements InputType {
    private final String id;
    private final Input<String> phone;
    private final Input<String> email;
    private final Input<String> meta;
    /**
     * Required and unwrapped, unlike phone, email and meta, so it is always written.
     */
    private final String vpa;

    public CustomerInfo(String id, Input<String> phone, Input<String> email, Input<String> meta, String vpa) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
        this.vpa = vpa;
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

    public final String getVpa() {
        return this.vpa;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        return (InputFieldMarshaller) new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                Intrinsics.checkParameterIsNotNull(writer, "writer");
                writer.writeString("id", CustomerInfo.this.getId());
                // For example, with phone defined and email and meta absent, the output holds only
                // id, phone and vpa.
                if (CustomerInfo.this.getPhone().defined) {
                    writer.writeString("phone", (String) CustomerInfo.this.getPhone().value);
                }
                if (CustomerInfo.this.getEmail().defined) {
                    writer.writeString("email", (String) CustomerInfo.this.getEmail().value);
                }
                if (CustomerInfo.this.getMeta().defined) {
                    writer.writeString("meta", (String) CustomerInfo.this.getMeta().value);
                }
                // Written unconditionally after the optional fields, so vpa always appears last.
                writer.writeString("vpa", CustomerInfo.this.getVpa());
            }
        };
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerInfo)) {
            return false;
        }
        CustomerInfo customerInfo = (CustomerInfo) other;
        if (!Intrinsics.areEqual(this.id, customerInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, customerInfo.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customerInfo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, customerInfo.meta)) {
            return false;
        }
        return Intrinsics.areEqual(this.vpa, customerInfo.vpa);
    }

    public int hashCode() {
        // 31-multiplier fold over id, phone, email, meta and vpa in declaration order, matching
        // the fields that equals compares.
        return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
    }

    public String toString() {
        return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ')';
    }
}
