package layers

import android.view.ViewGroup
import com.fentavio.storyly.storylypresenter.storylylayer.LayerItem
import com.fentavio.storyly.storylypresenter.storylylayer.LayerModel
import com.fentavio.storyly.storylypresenter.storylylayer.LayerView

/**
 * What holds a story's layers, as the layer
 * actions of storylylayer call it: the container of the layer views, and adding a layer's model,
 * item or view.
 */
internal interface LayerHost {
    val container: ViewGroup

    fun addLayerModel(layerModel: LayerModel)

    fun addLayerItem(layerItem: LayerItem)

    fun addLayerView(layerView: LayerView)
}
