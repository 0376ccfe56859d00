/*
 * Builds immutable connection settings from a string-keyed map of options, falling back to a
 * default for each missing key and exposing the results through getters.
 */
package app;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionOptions {
  private final byte[] password;
  private final int keepAlive;
  private final boolean cleanSession;
  private final String username;

  public ConnectionOptions(HashMap<String, Serializable> options) {
    Intrinsics.checkNotNullParameter(options, "options");
    String username = (String) options.get("username");
    this.username = username != null ? username : "";

    Serializable serializable = options.get("password");
    // A missing password becomes an empty string, so the UTF-8 encoding below yields an empty byte
    // array rather than null.
    String password = serializable != null ? (String) serializable : "";

    Charset charset = Charsets.UTF_8;
    this.password = password.getBytes(charset);

    // Each value is cast to its expected type, so a present value of another type throws
    // ClassCastException; a missing keep-alive defaults to 60.
    Integer keepAlive = (Integer) options.get("keepAlive");
    this.keepAlive = keepAlive != null ? keepAlive : 60;

    Boolean cleanSession = (Boolean) options.get("cleanSession");
    this.cleanSession = cleanSession != null ? cleanSession : false;
  }

  public final String getUsername() {
    return this.username;
  }

  public final byte[] getPassword() {
    return this.password;
  }

  public final int getKeepAlive() {
    return this.keepAlive;
  }

  public final boolean isCleanSession() {
    return this.cleanSession;
  }
}
