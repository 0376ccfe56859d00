/*
 * A no-op error handler that discards any throwable it receives.
 */
package com.app.dream11.chat.presenters

internal val UPDATE_USER_STATUS_ERROR_LAMBDA = { throwable: Throwable -> }
