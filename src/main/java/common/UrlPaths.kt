package common

import java.net.URLEncoder

/**
 * Turns names into parts of a URL.
 */
object UrlPaths {
  /** [name] as one path segment: reserved characters are escaped, a space as %20. */
  fun toPathSegment(name: String): String = URLEncoder.encode(name, "UTF-8").replace("+", "%20")
}
