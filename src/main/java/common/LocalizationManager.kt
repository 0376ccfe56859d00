package common

import android.content.Context

/** The stories SDK's texts (ProductDetailView's labels): the app's string resources. */
internal class LocalizationManager(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
