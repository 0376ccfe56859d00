package com.fentavio.storyly.storylypresenter.storylylayer

/**
 * A story layer's item, named only as a type by the layer actions (AddLayerItemsAction hands each to
 * layers.LayerHost) and CommentInputLayer.
 */
internal interface LayerItem
