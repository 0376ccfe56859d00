package o

import javax.inject.Provider

/**
 * Factory that creates [StartTimeout] instances from a provided [StartTimeoutDependency].
 */

public class StartTimeoutSupplier(
  /**
   * Provides the dependency passed to each new [StartTimeout].
   */
  private val provider: Provider<StartTimeoutDependency>,
) : InstanceFactory<StartTimeout> {

  /**
   * Every get asks the provider again and builds a new StartTimeout; nothing is cached.
   */
  override fun get(): StartTimeout = this.instance()
  public fun instance(): StartTimeout =
    newInstance(
      provider.get(),
    )

  public companion object {
    // Only wraps the provider; nothing is fetched until get.
    @JvmStatic
    public fun create(provider: Provider<StartTimeoutDependency>): StartTimeoutSupplier =
      StartTimeoutSupplier(provider)

    @JvmStatic
    public fun newInstance(
      transport: StartTimeoutDependency,
    ): StartTimeout = StartTimeout(transport)
  }
}
