/*
 * Wraps a piece of text with a flag that controls how it is printed. With formatting on, toString
 * emits the body as a quoted JSON string; with it off, toString returns the raw body. An optional
 * descriptor can be attached, and it must be inline. Equality and hashing use only the flag and
 * the body, so two instances that differ only in their descriptor are equal.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.StringOpsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedText extends TextBase {
    private final boolean isFormatting;
    @Nullable
    private final SerialDescriptor condition;
    @NotNull
    private final String body;

    // Bit 4 of mask makes the condition default to null.
    public FormattedText(Object body, boolean isFormatting, SerialDescriptor condition, int mask) {
        // For example, mask 5 has bit 4 set, so the condition is dropped; mask 3 does not, so the
        // condition is passed through.
        this(body, isFormatting, (mask & 4) != 0 ? null : condition);
    }

    public FormattedText(@NotNull Object body, boolean isFormatting, @Nullable SerialDescriptor condition) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(body, "body");
        this.isFormatting = isFormatting;
        this.condition = condition;
        // The body is captured as a String once, so later changes to the passed object do not
        // change this text.
        this.body = body.toString();
        SerialDescriptor requiredCondition = this.condition;
        // A null condition is allowed, but a non-null one must be inline, or
        // IllegalArgumentException("Failed requirement.") is thrown.
        if (requiredCondition != null && !requiredCondition.isInline()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public boolean isFormatting() {
        return this.isFormatting;
    }

    @Nullable
    public final SerialDescriptor getCondition() {
        return this.condition;
    }

    @Override
    @NotNull
    public String getBody() {
        return this.body;
    }

    @NotNull
    public String toString() {
        // With formatting on, the body is quoted and escaped as a JSON string; otherwise it is
        // returned unchanged.
        if (isFormatting()) {
            StringBuilder builder = new StringBuilder();
            // printQuoted writes the surrounding quotes and escapes special characters, so a body
            // of a"b becomes "a\"b".
            StringOpsKt.printQuoted(builder, getBody());
            String formatted = builder.toString();
            Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder().apply(builderAction).toString()");
            return formatted;
        }
        return getBody();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FormattedText formattedText = (FormattedText) obj;
        // The condition is left out of the comparison, which keeps equals consistent with hashCode
        // below.
        if (isFormatting() != formattedText.isFormatting()) {
            return false;
        }
        if (!Intrinsics.areEqual(getBody(), formattedText.getBody())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (Boolean.hashCode(isFormatting()) * 31) + getBody().hashCode();
    }
}
