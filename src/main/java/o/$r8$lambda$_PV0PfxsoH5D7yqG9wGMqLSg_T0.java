package o;

/**
 * Named only as a type, with no member called (setKeepOnScreenCondition extends it).
 */
public interface $r8$lambda$_PV0PfxsoH5D7yqG9wGMqLSg_T0 {
}
