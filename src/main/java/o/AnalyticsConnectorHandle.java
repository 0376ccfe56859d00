/*
 * Empty handle that AnalyticsConnectorImpl returns after registering a listener.
 */
package o;

class AnalyticsConnectorHandle implements ContextCompat.Instrument {
                  AnalyticsConnectorHandle() {
                  super();
                  }
}
