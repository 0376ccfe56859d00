/*
 * Immutable value holding three long timestamps taken together, exposed through the StartupTime
 * accessors. The constructor takes three longs by position: epoch time first, then elapsed
 * realtime, then uptime. Because they share one type, swapping two of them still compiles. equals
 * and hashCode are based on all three values.
 */
package o;

final class StartupTimeImpl extends StartupTime {
    private final long epochMillis;
    private final long elapsedRealtime;
    private final long uptimeMillis;

    StartupTimeImpl(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override // app.StartupTime
    public final long elapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override // app.StartupTime
    public final long uptimeMillis() {
        return this.uptimeMillis;
    }

    @Override // app.StartupTime
    public final long epochMillis() {
        return this.epochMillis;
    }

    public final String toString() {
        long epochMillis = this.epochMillis;
        long elapsedRealtime = this.elapsedRealtime;
        long uptimeMillis = this.uptimeMillis;
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(elapsedRealtime);
        sb.append(", uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupTime)) {
            return false;
        }
        StartupTime other = (StartupTime) obj;
        return this.epochMillis == other.epochMillis() && this.elapsedRealtime == other.elapsedRealtime() && this.uptimeMillis == other.uptimeMillis();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long epochMillis = this.epochMillis;
        long elapsedRealtime = this.elapsedRealtime;
        long uptimeMillis = this.uptimeMillis;
        // Combines the three values with the multiplier 1000003, starting from 1000003.
        return ((((((int) (epochMillis ^ (epochMillis >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsedRealtime ^ (elapsedRealtime >>> 32)))) * 1000003) ^ ((int) (uptimeMillis ^ (uptimeMillis >>> 32)));
    }
}
