/*
 * Component provider that also exposes the SDK configuration object.
 */
package o;

public interface ConfigProvider extends ComponentProvider {
    SdkConfig config();
}
