/*
 * A no-op success handler that ignores the UpdateUserStatusMutation result data.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

internal val UPDATE_USER_STATUS_DATA_LAMBDA = { data: UpdateUserStatusMutation.Data -> }
