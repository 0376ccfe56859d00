/*
 * Callback that receives a single SdkConfig result through onConfig.
 */
package o;

public interface ConfigCallback {
    void onConfig(SdkConfig result);
}
