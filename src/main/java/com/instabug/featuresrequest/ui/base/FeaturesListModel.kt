package com.instabug.featuresrequest.ui.base

import com.instabug.featuresrequest.models.FeatureRequest
import java.util.concurrent.CopyOnWriteArrayList

/** The feature requests a list shows, and its next page (from 1). */
class FeaturesListModel {
    val features: MutableList<FeatureRequest> = CopyOnWriteArrayList()
    var currentPage = 1
        private set
    private var nextPage = false
    var isRefreshing = false

    fun getFeaturesCount() = features.size

    fun getFeature(position: Int) = features[position]

    fun hasNextPage() = nextPage

    /** A page came: its requests are added (the first page's replace the list), and the page after it is asked for next. */
    fun addPage(number: Int, page: List<FeatureRequest>, hasNextPage: Boolean) {
        if (number == 1) features.clear()
        features.addAll(page)
        nextPage = hasNextPage
        currentPage = number + 1
    }

    fun clear() {
        features.clear()
        currentPage = 1
        nextPage = false
    }
}
