package com.fentavio.storyly.data

import shared.LayerData

/** The data of a story layer that links another story, with its text (LayerItemDispatcher reads it). */
interface StoryLayerData : LayerData {
    val text: String?
}
