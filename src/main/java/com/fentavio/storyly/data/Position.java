/*
 * Maps nine anchor points to snake_case serial strings: a three-by-three grid of top, middle and
 * bottom rows by left, center and right. The annotated Serializer decodes by comparing one read
 * string against each serial name and encodes by writing serialName. It shares the static
 * descriptor named Position. Both directions tolerate a missing value: unknown text decodes to
 * null, and a null constant makes no encoder call.
 */
package com.fentavio.storyly.data;

import o.addFocusables;
import o.closeDrawers;
import o.dispatchTransformedGenericPointerEvent;
import o.findDrawerWithGravity;
import o.getDrawerTitle;
import o.SerializableWith;
import o.isDrawerView;
import kotlin.jvm.internal.Intrinsics;

@SerializableWith(values = Position.Serializer.class)
public enum Position {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");


    /**
     * Snake_case wire value such as "top_left", repeated as a literal in the decode chain.
     */
    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("Position", addFocusables.a.Instrument);

    Position(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            Position position;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            // Checks run in declaration order and stop at the first exact match. For example,
            // "bottom_center" fails seven comparisons before it yields BottomCenter on the eighth.
            if (Intrinsics.areEqual((Object) currentText, (Object) "top_left")) {
                position = Position.TopLeft;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "top_center")) {
                position = Position.TopCenter;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "top_right")) {
                position = Position.TopRight;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "left")) {
                position = Position.Left;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "center")) {
                position = Position.Center;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "right")) {
                position = Position.Right;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "bottom_left")) {
                position = Position.BottomLeft;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "bottom_center")) {
                position = Position.BottomCenter;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "bottom_right")) {
                position = Position.BottomRight;
            } else {
                // Text outside the nine names, including differently cased text such as "Center",
                // decodes to null.
                position = null;
            }
            return position;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return Position.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            Position position = (Position) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null position skips the encoder call entirely, so nothing is passed on for it.
            if (position != null) {
                encoder.$values(position.serialName);
            }
        }
    }
}
