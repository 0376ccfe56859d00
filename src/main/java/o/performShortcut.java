/*
 * Gives a builder made from a Glide instance a self-typed fluent interface. Every method declared
 * before the overrides calls one superclass method and casts the result to
 * performShortcut<TranscodeType>, so chained calls keep this type. The overrides after them take
 * the same calls made through the base signatures and forward them to those typed methods. The
 * typed methods reach the superclass through super, so they never re-enter the overrides directly.
 * A call therefore runs override, typed method, super method, cast, in that order.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class performShortcut<TranscodeType> extends getBrowserActionsIntentHandlers implements Cloneable {
    /**
     * Package-private, so only code in the same package can create one. All four arguments go
     * straight to the superclass.
     */
    performShortcut(Glide glide, BrowserActionsIntent browserActionsIntent, Class transcodeClass, Context context) {
        super(glide, browserActionsIntent, transcodeClass, context);
    }

    /**
     * Each typed method below has the same shape: delegate, then cast. The paired names differ, as
     * here where $values(float) calls super.valueOf(float). The cast succeeds only when the
     * superclass returns a performShortcut, such as this instance; anything else throws
     * ClassCastException on the return line.
     */
    public performShortcut<TranscodeType> $values(float f) {
        return (performShortcut) super.valueOf(f);
    }

    public performShortcut<TranscodeType> valueOf(boolean z) {
        return (performShortcut) super.ag$a(z);
    }

    public performShortcut<TranscodeType> Instrument(boolean z) {
        return (performShortcut) super.InstrumentAction(z);
    }

    public performShortcut<TranscodeType> Instrument(GlideCacheStrategy session) {
        return (performShortcut) super.valueOf(session);
    }

    public performShortcut<TranscodeType> valueOf(Priority priority) {
        return (performShortcut) super.$values(priority);
    }

    public performShortcut<TranscodeType> InstrumentAction(Drawable drawable) {
        return (performShortcut) super.values(drawable);
    }

    public performShortcut<TranscodeType> valueOf(int i) {
        return (performShortcut) super.ah$b(i);
    }

    public performShortcut<TranscodeType> $values(Drawable drawable) {
        return (performShortcut) super.Instrument(drawable);
    }

    public performShortcut<TranscodeType> $values(int i) {
        return (performShortcut) super.Instrument(i);
    }

    public performShortcut<TranscodeType> values(boolean z) {
        return (performShortcut) super.$values(z);
    }

    public performShortcut<TranscodeType> InstrumentAction(int i, int i2) {
        return (performShortcut) super.values(i, i2);
    }

    public performShortcut<TranscodeType> values(int i) {
        return (performShortcut) super.InstrumentAction(i);
    }

    public performShortcut<TranscodeType> $values(setOnItemSelectedAction action) {
        return (performShortcut) super.values(action);
    }

    /**
     * Y ties the value to the item type's parameter, so a mismatched value does not compile. The
     * raw casts drop that check once the call reaches the superclass.
     */
    public <Y> performShortcut<TranscodeType> InstrumentAction(setCustomItems<Y> items, Y y) {
        return (performShortcut) super.values((setCustomItems) items, (Object) y);
    }

    public performShortcut<TranscodeType> Instrument(Class<?> cls) {
        return (performShortcut) super.values((Class) cls);
    }

    public performShortcut<TranscodeType> valueOf(DecodeFormat decodeFormat) {
        return (performShortcut) super.InstrumentAction(decodeFormat);
    }

    public performShortcut<TranscodeType> InstrumentAction(DownsampleStrategy downsampleStrategy) {
        return (performShortcut) super.Instrument(downsampleStrategy);
    }

    public performShortcut<TranscodeType> onXdkEvent() {
        return (performShortcut) super.HaptikSDK$c();
    }

    public performShortcut<TranscodeType> valueOf() {
        return (performShortcut) super.$values();
    }

    public performShortcut<TranscodeType> getSignupData() {
        return (performShortcut) super.getInitSettings();
    }

    public performShortcut<TranscodeType> HaptikSDK$e() {
        return (performShortcut) super.HaptikSDK$b();
    }

    public performShortcut<TranscodeType> HaptikWebView() {
        return (performShortcut) super.isLogoutPending();
    }

    public performShortcut<TranscodeType> InstrumentAction() {
        return (performShortcut) super.ah$a();
    }

    public performShortcut<TranscodeType> Instrument(saveBitmap<Bitmap> saver) {
        return (performShortcut) super.valueOf(saver);
    }

    /**
     * A varargs call passes its savers as one array; a call with no savers passes a zero-length
     * array.
     */
    public performShortcut<TranscodeType> InstrumentAction(saveBitmap<Bitmap>... savers) {
        return (performShortcut) super.Instrument(savers);
    }

    /**
     * Unlike InstrumentAction(saveBitmap...), which ends in super.Instrument, this one ends in
     * super.values, so the two are not interchangeable.
     */
    @Deprecated
    public performShortcut<TranscodeType> $values(saveBitmap<Bitmap>... savers) {
        return (performShortcut) super.values(savers);
    }

    public performShortcut<TranscodeType> HaptikSDK$d() {
        return (performShortcut) super.invoke();
    }

    public performShortcut<TranscodeType> values() {
        return (performShortcut) super.Instrument();
    }

    public performShortcut<TranscodeType> values(setScreenOrientation<?> orientation) {
        return (performShortcut) super.Instrument(orientation);
    }

    /**
     * The ? super TranscodeType bound accepts a callback for any supertype of the result. The raw
     * cast only matches the superclass signature.
     */
    public performShortcut<TranscodeType> $values(onMenuShown<?, ? super TranscodeType> shown) {
        return (performShortcut) super.valueOf((onMenuShown) shown);
    }

    /**
     * This method and values(channelNameToId) take the same argument but end in different
     * superclass methods, InstrumentAction and valueOf, so choose by the method the call must
     * reach.
     */
    public performShortcut<TranscodeType> $values(channelNameToId<TranscodeType> mapping) {
        return (performShortcut) super.InstrumentAction(mapping);
    }

    public performShortcut<TranscodeType> values(channelNameToId<TranscodeType> mapping) {
        return (performShortcut) super.valueOf(mapping);
    }

    /**
     * Both this and $values(float) take a float, but they end in different superclass methods,
     * Instrument(float) and valueOf(float).
     */
    @Deprecated
    public performShortcut<TranscodeType> InstrumentAction(float f) {
        return (performShortcut) super.Instrument(f);
    }

    /**
     * Overload resolution prefers the String, Uri, File or Integer forms when the argument's
     * static type is one of those, so only other types land here.
     */
    public performShortcut<TranscodeType> Instrument(Object obj) {
        return (performShortcut) super.values(obj);
    }

    public performShortcut<TranscodeType> $values(String str) {
        return (performShortcut) super.Instrument(str);
    }

    public performShortcut<TranscodeType> Instrument(Uri uri) {
        return (performShortcut) super.values(uri);
    }

    public performShortcut<TranscodeType> Instrument(File file) {
        return (performShortcut) super.$values(file);
    }

    public performShortcut<TranscodeType> values(Integer num) {
        return (performShortcut) super.valueOf(num);
    }

    public performShortcut<TranscodeType> ag$a() {
        return (performShortcut) super.HaptikSDK$a();
    }

    // Inherited entry points forwarding to the typed methods above
    @Override
    public getBrowserActionsIntentHandlers $values(File file) {
        // Each override returns the typed method's result under the base return type. The typed
        // methods are called virtually, not through super, so a subclass that overrides a typed
        // method changes both entry points.
        return Instrument(file);
    }

    @Override
    public setScreenOrientation $values() {
        return valueOf();
    }

    @Override
    public setScreenOrientation $values(Priority priority) {
        return valueOf(priority);
    }

    @Override
    public setScreenOrientation $values(boolean z) {
        return values(z);
    }

    @Override
    public getBrowserActionsIntentHandlers HaptikSDK$a() {
        return ag$a();
    }

    @Override
    public setScreenOrientation HaptikSDK$b() {
        return HaptikSDK$e();
    }

    @Override
    public setScreenOrientation HaptikSDK$c() {
        return onXdkEvent();
    }

    @Override
    @Deprecated
    public getBrowserActionsIntentHandlers Instrument(float f) {
        return InstrumentAction(f);
    }

    @Override
    public getBrowserActionsIntentHandlers Instrument(String str) {
        return $values(str);
    }

    @Override
    public getBrowserActionsIntentHandlers Instrument(setScreenOrientation orientation) {
        return values(orientation);
    }

    @Override
    public setScreenOrientation Instrument() {
        return values();
    }

    @Override
    public setScreenOrientation Instrument(int i) {
        return $values(i);
    }

    @Override
    public setScreenOrientation Instrument(Drawable drawable) {
        return $values(drawable);
    }

    @Override
    public setScreenOrientation Instrument(DownsampleStrategy downsampleStrategy) {
        return InstrumentAction(downsampleStrategy);
    }

    @Override
    public setScreenOrientation Instrument(saveBitmap[] savers) {
        return InstrumentAction(savers);
    }

    @Override
    public getBrowserActionsIntentHandlers InstrumentAction(channelNameToId mapping) {
        return $values(mapping);
    }

    @Override
    public setScreenOrientation InstrumentAction(int i) {
        return values(i);
    }

    @Override
    public setScreenOrientation InstrumentAction(DecodeFormat decodeFormat) {
        return valueOf(decodeFormat);
    }

    @Override
    public setScreenOrientation InstrumentAction(setScreenOrientation orientation) {
        // Both this and Instrument(setScreenOrientation) forward to values(orientation), so both
        // end in super.Instrument(orientation).
        return values(orientation);
    }

    @Override
    public setScreenOrientation InstrumentAction(boolean z) {
        // Goes to Instrument(boolean) and then to super.InstrumentAction(boolean), so the base
        // method runs rather than this override again.
        return Instrument(z);
    }

    @Override
    public setScreenOrientation ag$a(boolean z) {
        return valueOf(z);
    }

    @Override
    public setScreenOrientation ah$a() {
        return InstrumentAction();
    }

    @Override
    public setScreenOrientation ah$b() {
        // HaptikSDK$a(), this no-argument ah$b() and clone() all go to ag$a() and so end in
        // super.HaptikSDK$a(). ah$b(int) is unrelated and goes to super.ah$b(int).
        return ag$a();
    }

    @Override
    public setScreenOrientation ah$b(int i) {
        return valueOf(i);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is not called here; the copy comes from super.HaptikSDK$a() through ag$a(),
        // and nothing in this body raises the declared CloneNotSupportedException.
        return ag$a();
    }

    @Override
    public setScreenOrientation getInitSettings() {
        return getSignupData();
    }

    @Override
    public setScreenOrientation invoke() {
        return HaptikSDK$d();
    }

    @Override
    public setScreenOrientation isLogoutPending() {
        return HaptikWebView();
    }

    @Override
    public getBrowserActionsIntentHandlers valueOf(Integer num) {
        // An Integer argument takes this path, not the int forms, so a null Integer is passed on
        // as null rather than unboxed.
        return values(num);
    }

    @Override
    public getBrowserActionsIntentHandlers valueOf(channelNameToId mapping) {
        return values(mapping);
    }

    @Override
    public getBrowserActionsIntentHandlers valueOf(onMenuShown shown) {
        return $values(shown);
    }

    @Override
    public setScreenOrientation valueOf(float f) {
        // Reaches super.valueOf(float) through $values(float). The typed method uses super, so
        // this override is not entered again.
        return $values(f);
    }

    @Override
    public setScreenOrientation valueOf(GlideCacheStrategy session) {
        return Instrument(session);
    }

    @Override
    public setScreenOrientation valueOf(saveBitmap saver) {
        return Instrument(saver);
    }

    @Override
    public getBrowserActionsIntentHandlers values(Uri uri) {
        return Instrument(uri);
    }

    @Override
    public getBrowserActionsIntentHandlers values(Object obj) {
        return Instrument(obj);
    }

    @Override
    public setScreenOrientation values(int i, int i2) {
        // Ends in super.values(int, int) through InstrumentAction(int, int), with both ints kept
        // in order.
        return InstrumentAction(i, i2);
    }

    @Override
    public setScreenOrientation values(Drawable drawable) {
        return InstrumentAction(drawable);
    }

    @Override
    public setScreenOrientation values(Class cls) {
        return Instrument(cls);
    }

    @Override
    public setScreenOrientation values(setCustomItems items, Object obj) {
        return InstrumentAction(items, obj);
    }

    @Override
    public setScreenOrientation values(setOnItemSelectedAction action) {
        return $values(action);
    }

    @Override
    @Deprecated
    public setScreenOrientation values(saveBitmap[] savers) {
        // The array is passed on as the varargs array itself, so a null array reaches super.values
        // as null.
        return $values(savers);
    }
}
