/*
 * Holds the fixed authorization region and the two named scopes requested, each built from its
 * scope name by ScopeFactory.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class AuthScopes {
    public static final Region REGION = Region.EU;
    public static final Scope[] SCOPES = {ScopeFactory.scopeNamed("payments::conduct_silentpay"), ScopeFactory.scopeNamed("profile:user_id")};

    static {
        Scope firstScope = SCOPES[0];
        ScopeFactory.scopeNamed("prime:benefit_status");
    }
}
