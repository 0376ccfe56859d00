/*
 * Carries KYC details as a GraphQL input. Latitude and longitude are optional, wrapped as Input
 * doubles, and four strings are required: first name, last name, date of birth and PAN number.
 * marshaller() writes lat and long only when their Inputs are defined, then always writes the four
 * strings in a fixed order. The bitmask constructor lets callers leave either coordinate absent
 * before delegating to the main constructor, which rejects any null reference. equals, hashCode
 * and toString cover all six fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
public final class KYCInfo implements InputType {
    private final Input<Double> lat;
    /**
     * Named long_ because long is a Java keyword; it is written under the key "long".
     */
    private final Input<Double> long_;
    private final String firstName;
    private final String lastName;
    private final String dob;
    private final String panNumber;

    public KYCInfo(Input<Double> lat, Input<Double> long_, String firstName, String lastName, String dob, String panNumber) {
        // All null checks run before any assignment, so a null argument fails construction
        // outright.
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(long_, "long_");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(panNumber, "panNumber");
        this.lat = lat;
        this.long_ = long_;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.panNumber = panNumber;
    }

    public final Input<Double> getLat() {
        return this.lat;
    }

    public final Input<Double> getLong_() {
        return this.long_;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getPanNumber() {
        return this.panNumber;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
            return (InputFieldMarshaller) new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    Intrinsics.checkParameterIsNotNull(writer, "writer");
                    // Coordinates are optional. An undefined Input emits no key, so a request
                    // without location carries only the four string fields.
                    if (KYCInfo.this.getLat().defined) {
                        writer.writeDouble("lat", (Double) KYCInfo.this.getLat().value);
                    }
                    if (KYCInfo.this.getLong_().defined) {
                        // The key written is "long", not the field name long_, so the output key
                        // differs from the Java field name.
                        writer.writeDouble("long", (Double) KYCInfo.this.getLong_().value);
                    }
                    writer.writeString("firstName", KYCInfo.this.getFirstName());
                    writer.writeString("lastName", KYCInfo.this.getLastName());
                    writer.writeString("dob", KYCInfo.this.getDob());
                    writer.writeString("panNumber", KYCInfo.this.getPanNumber());
                }
            };
    }

    // Default-arguments constructor: set bits in i replace the inputs with absent values.
    public KYCInfo(Input input, Input input2, String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 makes lat absent and bit 2 makes long_ absent, while the four strings always pass
        // through. For example i = 2 keeps the given lat and makes long_ absent, so only lat is
        // marshalled.
        this((i & 1) != 0 ? Input.Companion.absent() : input, (i & 2) != 0 ? Input.Companion.absent() : input2, str, str2, str3, str4);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KYCInfo)) {
            return false;
        }
        KYCInfo kycInfo = (KYCInfo) other;
        if (!Intrinsics.areEqual(this.lat, kycInfo.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.long_, kycInfo.long_)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, kycInfo.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, kycInfo.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, kycInfo.dob)) {
            return false;
        }
        return Intrinsics.areEqual(this.panNumber, kycInfo.panNumber);
    }

    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in declaration order, consistent with
        // equals comparing the same six fields.
        return (((((((((this.lat.hashCode() * 31) + this.long_.hashCode()) * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.dob.hashCode()) * 31) + this.panNumber.hashCode();
    }

    public String toString() {
        return "KYCInfo(lat=" + this.lat + ", long_=" + this.long_ + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dob=" + this.dob + ", panNumber=" + this.panNumber + ')';
    }
}
