/*
 * Carries a card expiry as a GraphQL input value with required year and month strings.
 * marshaller() returns a callback that writes year and then month as string fields when the
 * request variables are serialized. equals, hashCode and toString give the class value semantics
 * over those two fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
public final class CardExpiryInput implements InputType {
    private final String month;
    private final String year;


    /**
     * Takes year before month, the reverse of the field declaration order. Swapped arguments still
     * compile, since both are strings.
     */
    public CardExpiryInput(String year, String month) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        this.year = year;
        this.month = month;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        // The callback reads through the enclosing instance's getters, so it keeps no copy of the
        // values.
        return (InputFieldMarshaller) new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                Intrinsics.checkParameterIsNotNull(writer, "writer");
                writer.writeString("year", CardExpiryInput.this.getYear());
                writer.writeString("month", CardExpiryInput.this.getMonth());
            }
        };
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardExpiryInput)) {
            return false;
        }
        CardExpiryInput cardExpiryInput = (CardExpiryInput) other;
        if (!Intrinsics.areEqual(this.year, cardExpiryInput.year)) {
            return false;
        }
        return Intrinsics.areEqual(this.month, cardExpiryInput.month);
    }

    public int hashCode() {
        // Computes year.hashCode() * 31 + month.hashCode(), which agrees with equals comparing
        // exactly these two fields.
        return (this.year.hashCode() * 31) + this.month.hashCode();
    }

    public String toString() {
        return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ')';
    }
}
