package com.instabug.library.session;

/** Collects a session's data; SessionHelper makes a new one on each call. */
public class SessionCollector {
}
