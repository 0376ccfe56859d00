/*
 * Marker interface that adds no members to the interface it extends.
 */
package o;

public interface setKeepOnScreenCondition extends $r8$lambda$_PV0PfxsoH5D7yqG9wGMqLSg_T0
{
}
