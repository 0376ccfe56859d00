package o;

/**
 * Empty handle returned on registration; it has no methods to call.
 */
class AnalyticsConnectorImpl$5 implements ContextCompat.Instrument {
                  AnalyticsConnectorImpl$5() {
                  super();
                  }
}
