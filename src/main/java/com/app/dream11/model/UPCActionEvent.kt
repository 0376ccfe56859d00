/*
 * Holds one action event, identified only by its name string.
 */
package com.app.dream11.model

data class UPCActionEvent(val name: String)
