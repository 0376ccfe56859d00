/*
 * React Native view group that holds one boolean "conditional" flag and exposes its registered
 * name through a companion holder, which its manager uses as the component name.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

public final class DreamListConditional extends ReactViewGroup {

    public static final Companion companion = new Companion((byte) 0);
    /**
     * Single source of the component name; getViewName and Companion.getName both return it.
     */
    private static String viewName = "RNDDreamListConditional";
    /**
     * Set from the React prop; false until the prop arrives.
     */
    private boolean conditional;

    public DreamListConditional(Context context) {
        super(context);
    }

    public final static String getViewName() {
        return DreamListConditional.viewName;
    }

    public final boolean isConditional() {
        return this.conditional;
    }

    public final void setConditional(boolean conditional) {
        this.conditional = conditional;
    }

    public static final class Companion {
        private Companion() {
        }

        public static String getName() {
            return DreamListConditional.getViewName();
        }

        /**
         * The byte argument is ignored; it only selects this public constructor, which delegates
         * to the private one.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
