/*
 * Animator evaluator that blends two ARGB colours in linear light. Each colour channel is decoded
 * with a power of 2.2, interpolated linearly and re-encoded with a power of 1/2.2; alpha is
 * interpolated as it stands. Example: black to white at t = 0.5 gives 0.5^(1/2.2) ≈ 0.73, so each
 * channel becomes 186 instead of the 128 a plain blend would give.
 */
package o;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {

    private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public Object evaluate(float t,Object startValue,Object endValue){
        // Both values must be Integer colours; anything else throws ClassCastException here.
        return interpolateColor(t,(Integer)startValue,(Integer)endValue);
    }

    public static GammaColorEvaluator getInstance() {
      return INSTANCE;
    }

    public Integer interpolateColor(float t, Integer startValue, Integer endValue) {
        int startInt = startValue;
        // Alpha is only scaled to 0 to 1; it is not gamma-decoded.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((startInt >>  0) & 0xff) / 255.0f, 2.2);

        int endInt = endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((endInt >>  0) & 0xff) / 255.0f, 2.2);

        // Linear interpolation: t = 0 gives the start value and t = 1 gives the end value.
        float a = startA + t * (endA - startA);
        float r = startR + t * (endR - startR);
        float g = startG + t * (endG - startG);
        float b = startB + t * (endB - startB);

        a = a * 255.0f;
        // Raising to 1/2.2 undoes the decoding; for example, 0.5 becomes about 0.7297, times 255 ≈
        // 186.1.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Rounded channels are packed back into ARGB; an alpha of 255 shifted left by 24 sets the
        // sign bit, which is how Java represents an opaque colour as an int.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

}
