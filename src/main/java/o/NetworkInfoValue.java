/*
 * Immutable value implementation of NetworkConnectionInfo that holds a network type and a mobile
 * subtype, either of which may be null. Instances come from the nested Builder: its setters return
 * the builder for chaining, and build passes both stored fields to the constructor. equals
 * compares both fields null-safely against any NetworkConnectionInfo through its getters. hashCode
 * mixes the same two fields, so values that are equal give the same hash.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public final class NetworkInfoValue extends NetworkConnectionInfo
{
    private final MobileSubtype mobileSubtype;
    private final NetworkType networkType;

    // Lets the nested builder reach the private constructor.
    NetworkInfoValue(final NetworkType networkType, final MobileSubtype mobileSubtype, final byte b) {
        this(networkType, mobileSubtype);
    }
    
    private NetworkInfoValue(final NetworkType networkType, final MobileSubtype mobileSubtype) {
        super();
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NetworkConnectionInfo{networkType=");
        sb.append(this.networkType);
        sb.append(", mobileSubtype=");
        sb.append(this.mobileSubtype);
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        // This accepts any NetworkConnectionInfo, not only this class, and reads the other
        // object's fields through its getters.
        if (o instanceof NetworkConnectionInfo) {
            final NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo)o;
            final NetworkType networkType = this.networkType;
            if (networkType == null) {
                if (networkConnectionInfo.getNetworkType() != null) {
                    return false;
                }
            }
            else if (!networkType.equals(networkConnectionInfo.getNetworkType())) {
                return false;
            }
            final MobileSubtype mobileSubtype = this.mobileSubtype;
            // When this subtype is null, the result depends only on whether the other subtype is
            // also null.
            if (mobileSubtype == null) {
                if (networkConnectionInfo.getMobileSubtype() != null) {
                    b = false;
                }
                return b;
            }
            if (!mobileSubtype.equals(networkConnectionInfo.getMobileSubtype())) {
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        final NetworkType networkType = this.networkType;
        final int n = 0;
        int hashCode;
        if (networkType == null) {
            hashCode = 0;
        }
        else {
            hashCode = networkType.hashCode();
        }
        final MobileSubtype mobileSubtype = this.mobileSubtype;
        int hashCode2 = n;
        if (mobileSubtype != null) {
            hashCode2 = mobileSubtype.hashCode();
        }
        // 0xF4243 equals 1000003. With both fields null, the hash is 1000003 squared, which wraps
        // in int arithmetic to -721379959.
        return (hashCode ^ 0xF4243) * 1000003 ^ hashCode2;
    }
    
    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }
    
    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }
    
    /**
     * Fields left unset stay null, and build does not reject them. Each build call creates a new
     * value from the current fields.
     */
    public static final class Builder extends NetworkConnectionInfo.Builder
    {
        private NetworkConnectionInfo.MobileSubtype mobileSubtype;
        private NetworkConnectionInfo.NetworkType networkType;
        
        @Override
        public NetworkConnectionInfo build() {
            return new NetworkInfoValue(this.networkType, this.mobileSubtype, (byte)0);
        }
        
        @Override
        public NetworkConnectionInfo.Builder setNetworkType(final NetworkConnectionInfo.NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }
        
        @Override
        public NetworkConnectionInfo.Builder setMobileSubtype(final NetworkConnectionInfo.MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }
    }
}
