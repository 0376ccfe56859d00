package com.instabug.library.session;

/** Collects a session's data; SessionHelper makes a new one on each call. Written from its callers (no member is called). */
public class SessionCollector {
}
