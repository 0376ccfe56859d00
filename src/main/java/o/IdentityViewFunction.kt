/*
 * Singleton function returning the given ContentView unchanged, for any (ContentView) ->
 * ContentView parameter.
 */
package o

internal object IdentityViewFunction : (ContentView) -> ContentView {
  override fun invoke(view: ContentView): ContentView {
    return view
  }
}
