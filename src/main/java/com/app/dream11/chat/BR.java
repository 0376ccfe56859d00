package com.app.dream11.chat;

/**
 * The variable ids as the files of com.app.dream11.chat name them: the app's BR (com.app.dream11Pro.BR),
 * which the data binding build writes for each package that binds.
 */
public class BR extends com.app.dream11Pro.BR {
}
