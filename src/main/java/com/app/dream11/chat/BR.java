package com.app.dream11.chat;

/**
 * The variable ids of com.app.dream11.chat: the app's BR (com.app.dream11Pro.BR),
 * which the data binding build writes for each package that binds.
 */
public class BR extends com.app.dream11Pro.BR {
}
