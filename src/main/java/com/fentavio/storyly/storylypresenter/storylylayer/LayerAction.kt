package com.fentavio.storyly.storylypresenter.storylylayer

/**
 * A story layer's action that common.Hint is shown for, named only as a type (HintNullAction).
 */
interface LayerAction
