package com.app.dream11;

/**
 * The variable ids of com.app.dream11: the app's BR (com.app.dream11Pro.BR),
 * which the data binding build writes for each package that binds.
 */
public class BR extends com.app.dream11Pro.BR {
}
