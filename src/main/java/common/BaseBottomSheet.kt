package common

import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState

/**
 * A presenter-backed bottom sheet (FlowBottomSheetDialog), for the sheets of the chat; bind
 * is handed on as isDraggingBehaviourEnabled.
 */
abstract class BaseBottomSheet<T>(
    context: BaseActivity,
    bind: Boolean = true,
    flowState: FlowState,
    isFullScreen: Boolean,
    theme: Int
) : FlowBottomSheetDialog<T>(context, bind, flowState, isFullScreen, theme)
