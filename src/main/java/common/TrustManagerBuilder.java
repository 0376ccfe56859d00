/*
 * Configures and builds an X509TrustManager that adds certificate transparency checks on top of a
 * delegate trust manager. The constructor fixes the delegate, starts with empty include and
 * exclude host sets, and turns revocation checking on. build() passes the delegate, copies of both
 * sets and every other setting to CertificateTransparencyTrustManager. Fields this class never
 * assigns reach that constructor as null.
 */
package common;

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory;
import com.appmattus.certificatetransparency.internal.verifier.CertificateTransparencyTrustManager;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

public final class TrustManagerBuilder {
    private final Set<CtHost> excludedItems;
    private final X509TrustManager delegate;
    private CtCache formatChanged;
    private final Set<CtHost> includedItems;
    private boolean checkRevocation;
    private CtLogger exclusiveCheckable;
    private CtDataSource<ActionBarContextView> actionBarContextView;
    private CtPolicy transitioning;
    private CtListener view;
    private CertificateChainCleanerFactory chainCleanerFactory;

    public TrustManagerBuilder(X509TrustManager delegate) {
        // Fails immediately on a null delegate, so build() always wraps a non-null trust manager.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // A LinkedHashSet drops duplicate hosts and keeps the order in which they were added.
        this.includedItems = new LinkedHashSet<>();
        this.excludedItems = new LinkedHashSet<>();
        // Revocation checking is on by default and is passed to the built manager as-is.
        this.checkRevocation = true;
    }

    public final X509TrustManager build() {
        X509TrustManager trustManager = this.delegate;
        Set includedSet = SetUtil.toSet((Iterable) this.includedItems);
        Set excludedSet = SetUtil.toSet((Iterable) this.excludedItems);
        // The arguments are positional, so their order must match the
        // CertificateTransparencyTrustManager constructor. The cache, logger, data source, policy,
        // listener and cleaner factory are passed as null.
        return (X509TrustManager) new CertificateTransparencyTrustManager(trustManager, includedSet, excludedSet, this.chainCleanerFactory, this.transitioning, this.actionBarContextView, this.formatChanged, this.exclusiveCheckable, this.checkRevocation, this.view);
    }
}
