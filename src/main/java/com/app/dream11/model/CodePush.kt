/*
 * Holds a label and an app version, and either may be null.
 */
package com.app.dream11.model

data class CodePush(val label: String?, val appVersion: String?)
