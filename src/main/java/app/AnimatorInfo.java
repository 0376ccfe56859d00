/*
 * Loads an animator resource and splits it into timings and value holders, keyed by property name,
 * so that single ObjectAnimators can later be rebuilt for any target. fromTypedArray and
 * fromResource inflate the resource. fromAnimators then walks the flat list of animators, and
 * addAnimator records each ObjectAnimator's values and timing. createAnimator joins cloned holders
 * with the stored timing for a given target and Property. Equality, hashing and total duration
 * look only at the timings map.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

public class AnimatorInfo {
    /**
     * Maps each property name to its timing; getTiming, getTotalDuration, equals and hashCode all
     * read this map.
     */
    private final androidx.collection.SimpleArrayMap<String, AnimationTiming> timings = new androidx.collection.SimpleArrayMap<>();
    /**
     * Holders are stored as given and cloned whenever getHolders reads them.
     */
    private final androidx.collection.SimpleArrayMap<String, PropertyValuesHolder[]> holders = new androidx.collection.SimpleArrayMap<>();

    public boolean hasTiming(String propertyName) {
        return this.timings.get(propertyName) != null;
    }

    public AnimationTiming getTiming(String propertyName) {
        if (hasTiming(propertyName)) {
            return this.timings.get(propertyName);
        }
        // Throws for a property that has no timing, so createAnimator fails at once when the
        // resource did not animate that property.
        throw new IllegalArgumentException();
    }

    public void putTiming(String propertyName, AnimationTiming timing) {
        this.timings.put(propertyName, timing);
    }

    public boolean hasHolders(String propertyName) {
        return this.holders.get(propertyName) != null;
    }

    public PropertyValuesHolder[] getHolders(String propertyName) {
        if (hasHolders(propertyName)) {
            // Returns fresh clones, so each animator that is created gets its own holder objects
            // instead of sharing the stored ones.
            return cloneHolders(this.holders.get(propertyName));
        }
        throw new IllegalArgumentException();
    }

    public void putHolders(String propertyName, PropertyValuesHolder[] propertyValuesHolders) {
        this.holders.put(propertyName, propertyValuesHolders);
    }

    private static PropertyValuesHolder[] cloneHolders(PropertyValuesHolder[] propertyValuesHolders) {
        PropertyValuesHolder[] clones = new PropertyValuesHolder[propertyValuesHolders.length];
        for (int i = 0; i < propertyValuesHolders.length; i++) {
            clones[i] = propertyValuesHolders[i].clone();
        }
        return clones;
    }

    public <T> ObjectAnimator createAnimator(String propertyName, T target, Property<T, ?> property) {
        // getHolders and getTiming both throw IllegalArgumentException for an unknown property
        // name, so callers should check hasHolders or hasTiming first.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(target, getHolders(propertyName));
        ofPropertyValuesHolder.setProperty(property);
        getTiming(propertyName).apply(ofPropertyValuesHolder);
        return ofPropertyValuesHolder;
    }

    public long getTotalDuration() {
        int size = this.timings.size();
        long total = 0;
        for (int i = 0; i < size; i++) {
            AnimationTiming valueAt = this.timings.valueAt(i);
            // The total is the latest end time, not a sum. For example, timings of delay 100 with
            // duration 200 and delay 0 with duration 250 give max(300, 250) = 300.
            total = Math.max(total, valueAt.getDelay() + valueAt.getDuration());
        }
        return total;
    }

    public static AnimatorInfo fromTypedArray(Context context, TypedArray typedArray, int index) {
        int resourceId;
        // Returns null when the attribute is missing or resolves to resource id 0. The assignment
        // inside the condition only runs when hasValue is true.
        if (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0) {
            return null;
        }
        return fromResource(context, resourceId);
    }

    public static AnimatorInfo fromResource(Context context, int resId) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, resId);
            // Only the set's direct children are read. A nested set reaches addAnimator as a
            // non-ObjectAnimator and throws there, and the catch below turns that into null.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    private static AnimatorInfo fromAnimators(List<Animator> list) {
        AnimatorInfo animatorInfo = new AnimatorInfo();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addAnimator(animatorInfo, list.get(i));
        }
        return animatorInfo;
    }

    private static void addAnimator(AnimatorInfo animatorInfo, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            // Both maps are keyed by the property name, so when two children animate the same
            // property, only the later child's values and timing remain.
            animatorInfo.putHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            animatorInfo.putTiming(objectAnimator.getPropertyName(), AnimationTiming.fromAnimator(objectAnimator));
            return;
        }
        StringBuilder sb = new StringBuilder("Animator must be an ObjectAnimator: ");
        sb.append(animator);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatorInfo)) {
            return false;
        }
        // Holders are not compared, so two infos with equal timings but different values count as
        // equal.
        return this.timings.equals(((AnimatorInfo) obj).timings);
    }

    @Override
    public int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("\n");
        sb.append(getClass().getName());
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }
}
