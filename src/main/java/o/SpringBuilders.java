/*
 * Builds a SpringConfig by seeding a SpringConfigBuilder from a starting config, letting the
 * caller's action modify it, then packing its settings and extras into a SpringConfigImpl.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SpringBuilders {

    public static SpringConfig buildWithDefault(SpringConfig from, SingleArgFunction builderAction, int i) {
        // Bit 0 of i marks from as omitted, so SpringConfig.DEFAULT is used instead.
        if ((i & 1) != 0) {
            from = (SpringConfig) SpringConfig.DEFAULT;
        }
        return build(from, builderAction);
    }

    public static final SpringConfig build(SpringConfig from, SingleArgFunction<? super SpringConfigBuilder, UnitType> builderAction) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        SpringConfigBuilder builder = new SpringConfigBuilder(from);
        builderAction.invoke(builder);
        SpringSettings settings = builder.buildSettings();
        return (SpringConfig) new SpringConfigImpl(settings, builder.getExtras());
    }
}
