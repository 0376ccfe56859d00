package com.instabug.library.session;

/** The SDK's session controller, as SessionHelper hands it out. */
public interface SessionController {
}
