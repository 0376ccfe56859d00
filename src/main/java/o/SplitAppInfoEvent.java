/*
 * Collects twenty values into the "SplitAppInfo" payload and gives the event value semantics over
 * all of them. Only three fields must be non-null; valueOf writes each of the other seventeen only
 * when present. The map therefore holds between four and twenty-one entries, counting "eventName".
 * equals and hashCode visit the fields in declaration order and handle nulls, and toString prints
 * all twenty, nulls included.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SplitAppInfoEvent implements PayloadEvent {
    /**
     * The declaration order here is the order used by equals, hashCode and toString. Reordering
     * fields changes every hash value.
     */
    private final makeCustomSplineSet board;
    private final SplineSet bootloader;
    private final BrandString brand;
    private final setStartTime device;
    /**
     * deviceScreenLayout, deviceSupportedArch and deviceSupportedDensity are the only required
     * fields; the other seventeen may be null.
     */
    private final TimeCycleSplineSet$CustomVarSet deviceScreenLayout;
    private final TimeCycleSplineSet$CustomSet deviceSupportedArch;
    private final TypedValues$AttributesType deviceSupportedDensity;
    private final applyDelta display;
    private final logStack fingerprint;
    private final toJSON hardware;
    private final getObject host;
    private final CLKey isEmulator;
    private final CLObject isRooted;
    private final ConstraintReference manufacturer;
    private final marginGone product;
    private final right qemu;
    private final Ratio sku;
    private final percent socManufacturer;
    private final ratio socModel;
    private final convertDimension userAgent;

    /**
     * Only the three values that valueOf writes without a null test are checked. A null for any of
     * them throws before any field is set.
     */
    public SplitAppInfoEvent(makeCustomSplineSet _board, SplineSet _bootloader, BrandString _brand, setStartTime _device, TimeCycleSplineSet$CustomVarSet _deviceScreenLayout, TimeCycleSplineSet$CustomSet _deviceSupportedArch, TypedValues$AttributesType _deviceSupportedDensity, applyDelta _display, logStack _fingerprint, toJSON _hardware, getObject _host, CLKey _isEmulator, CLObject _isRooted, ConstraintReference _manufacturer, marginGone _product, right _qemu, Ratio _sku, percent _socManufacturer, ratio _socModel, convertDimension _userAgent) {
        Intrinsics.checkNotNullParameter(_deviceScreenLayout, "_deviceScreenLayout");
        Intrinsics.checkNotNullParameter(_deviceSupportedArch, "_deviceSupportedArch");
        Intrinsics.checkNotNullParameter(_deviceSupportedDensity, "_deviceSupportedDensity");
        // Optional values are stored exactly as passed, null included.
        this.board = _board;
        this.bootloader = _bootloader;
        this.brand = _brand;
        this.device = _device;
        this.deviceScreenLayout = _deviceScreenLayout;
        this.deviceSupportedArch = _deviceSupportedArch;
        this.deviceSupportedDensity = _deviceSupportedDensity;
        this.display = _display;
        this.fingerprint = _fingerprint;
        this.hardware = _hardware;
        this.host = _host;
        this.isEmulator = _isEmulator;
        this.isRooted = _isRooted;
        this.manufacturer = _manufacturer;
        this.product = _product;
        this.qemu = _qemu;
        this.sku = _sku;
        this.socManufacturer = _socManufacturer;
        this.socModel = _socModel;
        this.userAgent = _userAgent;
    }

    @Override
    public Map<String, Object> valueOf() {
        // A new HashMap on each call means callers own the result. Its key order is not the order
        // of the put calls.
        Map map = (Map) new HashMap();
        map.put("eventName", "SplitAppInfo");
        // Every optional field follows the same pattern: read it, test it for null, and write its
        // key only when present. An absent value produces no key rather than a null entry.
        makeCustomSplineSet _board = this.board;
        if (_board != null) {
            map.put("board", _board.InstrumentAction());
        }
        SplineSet _bootloader = this.bootloader;
        if (_bootloader != null) {
            // Fields call different accessors (InstrumentAction, valueOf, Instrument, values,
            // $values), each matching its own type. A block copied to add a field needs its call
            // changed as well.
            map.put("bootloader", _bootloader.valueOf());
        }
        BrandString _brand = this.brand;
        if (_brand != null) {
            map.put("brand", _brand.InstrumentAction());
        }
        setStartTime _device = this.device;
        if (_device != null) {
            map.put("device", _device.InstrumentAction());
        }
        // These three entries are written with no null test, relying on the constructor having
        // rejected null for them.
        map.put("deviceScreenLayout", this.deviceScreenLayout.$values());
        map.put("deviceSupportedArch", this.deviceSupportedArch.valueOf());
        map.put("deviceSupportedDensity", this.deviceSupportedDensity.values());
        applyDelta _display = this.display;
        if (_display != null) {
            map.put("display", _display.Instrument());
        }
        logStack _fingerprint = this.fingerprint;
        if (_fingerprint != null) {
            map.put("fingerprint", _fingerprint.Instrument());
        }
        toJSON _hardware = this.hardware;
        if (_hardware != null) {
            map.put("hardware", _hardware.InstrumentAction());
        }
        getObject _host = this.host;
        if (_host != null) {
            map.put("host", _host.values());
        }
        CLKey _isEmulator = this.isEmulator;
        if (_isEmulator != null) {
            map.put("isEmulator", _isEmulator.Instrument());
        }
        CLObject _isRooted = this.isRooted;
        if (_isRooted != null) {
            map.put("isRooted", _isRooted.Instrument());
        }
        ConstraintReference _manufacturer = this.manufacturer;
        if (_manufacturer != null) {
            map.put("manufacturer", _manufacturer.InstrumentAction());
        }
        marginGone _product = this.product;
        if (_product != null) {
            map.put("product", _product.InstrumentAction());
        }
        right _qemu = this.qemu;
        if (_qemu != null) {
            map.put("qemu", _qemu.values());
        }
        Ratio _sku = this.sku;
        if (_sku != null) {
            map.put("sku", _sku.Instrument());
        }
        percent _socManufacturer = this.socManufacturer;
        if (_socManufacturer != null) {
            map.put("socManufacturer", _socManufacturer.values());
        }
        ratio _socModel = this.socModel;
        if (_socModel != null) {
            map.put("socModel", _socModel.values());
        }
        convertDimension _userAgent = this.userAgent;
        if (_userAgent != null) {
            // userAgent is the last optional key. With every optional field null, the map holds
            // only "eventName" and the three required keys.
            map.put("userAgent", _userAgent.valueOf());
        }
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(o instanceof SplitAppInfoEvent)) {
            return false;
        }
        SplitAppInfoEvent keyCycleOscillator$PathRotateSet = (SplitAppInfoEvent) o;
        // Each of the twenty comparisons uses Intrinsics.areEqual, where null equals null. The
        // method returns false at the first difference in field order.
        if (!Intrinsics.areEqual(this.board, keyCycleOscillator$PathRotateSet.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bootloader, keyCycleOscillator$PathRotateSet.bootloader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, keyCycleOscillator$PathRotateSet.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, keyCycleOscillator$PathRotateSet.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceScreenLayout, keyCycleOscillator$PathRotateSet.deviceScreenLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedArch, keyCycleOscillator$PathRotateSet.deviceSupportedArch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedDensity, keyCycleOscillator$PathRotateSet.deviceSupportedDensity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, keyCycleOscillator$PathRotateSet.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, keyCycleOscillator$PathRotateSet.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardware, keyCycleOscillator$PathRotateSet.hardware)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, keyCycleOscillator$PathRotateSet.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEmulator, keyCycleOscillator$PathRotateSet.isEmulator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRooted, keyCycleOscillator$PathRotateSet.isRooted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, keyCycleOscillator$PathRotateSet.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, keyCycleOscillator$PathRotateSet.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qemu, keyCycleOscillator$PathRotateSet.qemu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, keyCycleOscillator$PathRotateSet.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socManufacturer, keyCycleOscillator$PathRotateSet.socManufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socModel, keyCycleOscillator$PathRotateSet.socModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, keyCycleOscillator$PathRotateSet.userAgent)) {
            return false;
        }
        return true;
    }

    /**
     * Equal objects get equal hashes because this method reads the same twenty fields as equals
     * and treats null the same way.
     */
    @Override // java.lang.Object
    public int hashCode() {
        makeCustomSplineSet _board = this.board;
        // i holds the userAgent hash. It stays 0 when userAgent is null, matching the null-as-0
        // rule the conditional expressions apply to the other optional fields.
        int i = 0;
        int hashCode = _board == null ? 0 : _board.hashCode();
        SplineSet _bootloader = this.bootloader;
        int hashCode2 = _bootloader == null ? 0 : _bootloader.hashCode();
        BrandString _brand = this.brand;
        int hashCode3 = _brand == null ? 0 : _brand.hashCode();
        setStartTime _device = this.device;
        int hashCode4 = _device == null ? 0 : _device.hashCode();
        // The three required fields are hashed directly; the constructor's checks mean they cannot
        // be null here.
        int hashCode5 = this.deviceScreenLayout.hashCode();
        int hashCode6 = this.deviceSupportedArch.hashCode();
        int hashCode7 = this.deviceSupportedDensity.hashCode();
        applyDelta _display = this.display;
        int hashCode8 = _display == null ? 0 : _display.hashCode();
        logStack _fingerprint = this.fingerprint;
        int hashCode9 = _fingerprint == null ? 0 : _fingerprint.hashCode();
        toJSON _hardware = this.hardware;
        int hashCode10 = _hardware == null ? 0 : _hardware.hashCode();
        getObject _host = this.host;
        int hashCode11 = _host == null ? 0 : _host.hashCode();
        CLKey _isEmulator = this.isEmulator;
        int hashCode12 = _isEmulator == null ? 0 : _isEmulator.hashCode();
        CLObject _isRooted = this.isRooted;
        int hashCode13 = _isRooted == null ? 0 : _isRooted.hashCode();
        ConstraintReference _manufacturer = this.manufacturer;
        int hashCode14 = _manufacturer == null ? 0 : _manufacturer.hashCode();
        marginGone _product = this.product;
        int hashCode15 = _product == null ? 0 : _product.hashCode();
        right _qemu = this.qemu;
        int hashCode16 = _qemu == null ? 0 : _qemu.hashCode();
        Ratio _sku = this.sku;
        int hashCode17 = _sku == null ? 0 : _sku.hashCode();
        percent _socManufacturer = this.socManufacturer;
        int hashCode18 = _socManufacturer == null ? 0 : _socManufacturer.hashCode();
        ratio _socModel = this.socModel;
        int hashCode19 = _socModel == null ? 0 : _socModel.hashCode();
        convertDimension _userAgent = this.userAgent;
        if (_userAgent != null) {
            i = _userAgent.hashCode();
        }
        // Folds the twenty hashes as result*31 + next, starting from board, and overflow wraps.
        // For first hashes 1, 0, 0, 2 the value after hashCode4 is ((1*31+0)*31+0)*31+2 = 29793.
        int result = hashCode;
        result = (result * 31) + hashCode2;
        result = (result * 31) + hashCode3;
        result = (result * 31) + hashCode4;
        result = (result * 31) + hashCode5;
        result = (result * 31) + hashCode6;
        result = (result * 31) + hashCode7;
        result = (result * 31) + hashCode8;
        result = (result * 31) + hashCode9;
        result = (result * 31) + hashCode10;
        result = (result * 31) + hashCode11;
        result = (result * 31) + hashCode12;
        result = (result * 31) + hashCode13;
        result = (result * 31) + hashCode14;
        result = (result * 31) + hashCode15;
        result = (result * 31) + hashCode16;
        result = (result * 31) + hashCode17;
        result = (result * 31) + hashCode18;
        result = (result * 31) + hashCode19;
        // userAgent enters last, without a further multiplication.
        return (result * 31) + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Each field prints through its own toString, null as "null", under its underscored
        // parameter name.
        return "SplitAppInfo(_board=" + this.board + ", _bootloader=" + this.bootloader + ", _brand=" + this.brand + ", _device=" + this.device + ", _deviceScreenLayout=" + this.deviceScreenLayout + ", _deviceSupportedArch=" + this.deviceSupportedArch + ", _deviceSupportedDensity=" + this.deviceSupportedDensity + ", _display=" + this.display + ", _fingerprint=" + this.fingerprint + ", _hardware=" + this.hardware + ", _host=" + this.host + ", _isEmulator=" + this.isEmulator + ", _isRooted=" + this.isRooted + ", _manufacturer=" + this.manufacturer + ", _product=" + this.product + ", _qemu=" + this.qemu + ", _sku=" + this.sku + ", _socManufacturer=" + this.socManufacturer + ", _socModel=" + this.socModel + ", _userAgent=" + this.userAgent + ')';
    }
}
