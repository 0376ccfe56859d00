package o;

/**
 * Adapter that forwards calls to the wrapped getCertificateSHA256Fingerprint.
 */
public class getFingerprintsForPackage extends ConnectionHolder$$ExternalSyntheticLambda0<getCertificateSHA256Fingerprint> {
    /**
     * Calls stop() before ah$a(), in that order.
     */
    @Override // o.ConnectionHolder$$ExternalSyntheticLambda0
    public void ag$a() {
        ((getCertificateSHA256Fingerprint) this.InstrumentAction).stop();
        ((getCertificateSHA256Fingerprint) this.InstrumentAction).ah$a();
    }

    @Override // o.ConnectionHolder$$ExternalSyntheticLambda0
    public Class<getCertificateSHA256Fingerprint> $values() {
        return getCertificateSHA256Fingerprint.class;
    }

    /**
     * Returns the count reported by the wrapped object.
     */
    @Override // o.ConnectionHolder$$ExternalSyntheticLambda0
    public int InstrumentAction() {
        return ((getCertificateSHA256Fingerprint) this.InstrumentAction).Instrument();
    }

    public getFingerprintsForPackage(getCertificateSHA256Fingerprint fingerprint) {
        super(fingerprint);
    }

    /**
     * Calls prepareToDraw() on the object returned by $values().
     */
    @Override // o.ConnectionHolder$$ExternalSyntheticLambda0
    public void values() {
        ((getCertificateSHA256Fingerprint) this.InstrumentAction).$values().prepareToDraw();
    }
}
