package com.instabug.library.session;

/** The SDK's session controller, as SessionHelper hands it out. Written from its callers (no member is called). */
public interface SessionController {
}
