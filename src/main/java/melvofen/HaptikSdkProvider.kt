/*
 * Returns SdkRegistry.instance().haptikSdk() each time this provider is invoked.
 */
package melvofen

object HaptikSdkProvider : () -> HaptikSdkComponent {
    override fun invoke(): HaptikSdkComponent {
        return SdkRegistry.instance().haptikSdk()
    }
}
