/*
 * Singleton function returning the given Owner unchanged, for any (Owner) -> Owner parameter.
 */
package o

internal object IdentityOwnerFunction : (Owner) -> Owner {
  override fun invoke(owner: Owner): Owner {
    return owner
  }
}
