package com.fentavio.storyly.storylypresenter.storylylayer

/**
 * A story layer's model, named only as a type (LayerModelAction hands it to layers.LayerHost).
 */
internal interface LayerModel
