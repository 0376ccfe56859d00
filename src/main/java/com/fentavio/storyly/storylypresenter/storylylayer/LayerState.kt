package com.fentavio.storyly.storylypresenter.storylylayer

import common.OverflowIcon

/**
 * A story layer as the hint and its actions see it: what a tap on its overflow icon does
 * (HintDismissAction); common.Hint is shown for it.
 */
interface LayerState {
    val onIconClick: (OverflowIcon) -> Unit
}
