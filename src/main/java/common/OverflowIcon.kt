package common

/**
 * The overflow icon of a story layer that was tapped, named only as a type (HintDismissAction hands
 * it to the layer's onIconClick).
 */
interface OverflowIcon
