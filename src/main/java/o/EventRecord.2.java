/*
 * Immutable record of a transport event: payload, transport name, times, code and network info. It
 * is built through an abstract Builder whose concrete type is EventRecordImpl.Builder. The payload
 * and transport-name setters are package-private, so code elsewhere starts a builder from ofBytes
 * or ofString with one of them already set.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public abstract class EventRecord {

  public static Builder ofBytes(byte[] bytes) {
    return createBuilder().setPayload(bytes);
  }

  public static Builder ofString(String str) {
    return createBuilder().setTransportName(str);
  }

  private static Builder createBuilder() {
    return new EventRecordImpl.Builder();
  }

  public abstract byte[] getPayload();

  public abstract String getTransportName();

  public abstract long getEventMillis();

  public abstract long getUptimeMs();

  public abstract Integer getCode();

  public abstract NetworkConnectionInfo getNetworkConnectionInfo();

  public abstract long getEventUptimeMs();

  public abstract static class Builder {
    abstract Builder setPayload(byte[] payload);

    abstract Builder setTransportName(String transportName);

    public abstract Builder setCode(Integer code);

    public abstract Builder setEventMillis(long eventMillis);

    public abstract Builder setUptimeMs(long uptimeMillis);

    public abstract Builder setEventUptimeMs(long eventUptimeMs);

    public abstract Builder setNetworkConnectionInfo(NetworkConnectionInfo networkConnectionInfo);

    public abstract EventRecord build();
  }
}
