/*
 * Drives a Giphy bottom sheet by holding the chosen content type, the search text and quick-search
 * tags, and the bindable flags that pick which of the search bar, tags, empty states, grid and
 * loader appear. Every text change goes through the typedText setter. That setter mirrors the
 * trimmed text, refreshes tag visibility, clears empty states and starts a search through the
 * handler. The grid reports back through giphyCallback, which settles the loading and empty flags
 * and reports a pending search result once before clearing it.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(val handler: GifBottomSheetHandler?) : BaseObservable() {
    val selectedMediaType = RxObservableField(GPHContentType.gif)
    var searchTags: ArrayList<SearchTagVM> = ArrayList()
    var selectedSearchTag: String = "Acme"
    var isSearchTagSelected = false
    var searchedText = ""

    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            // binding id of typedText
            notifyPropertyChanged(85)
            val trimmedText = value.trim()
            typingTextField.set(trimmedText)
            updateSearchTagsVisibility()
            hideEmptyView()
            // Blank or whitespace-only input falls back to selectedSearchTag, so typing "  "
            // starts a search for the current tag.
            handler?.onSearchStart(if (trimmedText.isEmpty()) selectedSearchTag else trimmedText)
        }
    val typingTextField = RxObservableField(typedText)
    val showCloseField = RxObservableField(typingTextField.asObservable().map { typedText.isNotEmpty() })
    val shouldShowSearch =
        RxObservableField(selectedMediaType.asObservable().map {
            it == GPHContentType.gif || it == GPHContentType.sticker
        })
    val shouldShowSearchTags = ObservableField(false)
    val shouldShowSearchBack = ObservableField(false)
    val shouldShowRecentEmptyState = ObservableField(false)
    val shouldShowEmptyState = ObservableField(false)
    val shouldShowGiphyView = ObservableField(false)
    val isLoading = ObservableField(false)
    val isEmojiORStickerSelected = RxObservableField(selectedMediaType.asObservable().map {
        it == GPHContentType.emoji || it == GPHContentType.sticker
    })
    val spanCount: Int
        get() {
            return when (selectedMediaType.get()) {
                // Emoji and sticker grids use three columns; gif, recents and any other type use
                // two.
                GPHContentType.emoji, GPHContentType.sticker -> 3
                else -> 2
            }
        }
    /**
     * Clearing the text runs the typedText setter, so the handler gets onSearchStart with the tag
     * before onSearchBackClicked.
     */
    val onSearchBackClick: () -> Unit = {
        shouldShowSearchBack.set(false)
        if (!typingTextField.get().isNullOrBlank()) {
            clearSearchText()
        }
        handler?.onSearchBackClicked()
    }
    val onSearchCancelClick: () -> Unit = {
        clearSearchText()
    }
    val giphyCallback = object : GPHGridCallback {
        override fun contentDidUpdate(count: Int) {
            isLoading.set(false)
            // For recents the emptiness comes from Giphy's stored recents count rather than the
            // reported count.
            if (selectedMediaType.get() == GPHContentType.recents) {
                shouldShowRecentEmptyState.set(Giphy.recents.count == 0)
            } else {
                shouldShowEmptyState.set(count == 0)
            }
            // The grid is visible only when neither empty-state flag is true.
            shouldShowGiphyView.set(shouldShowRecentEmptyState.get() != true && shouldShowEmptyState.get() != true)
            // A tag search takes priority over typed text. Both markers are reset, so later
            // content updates such as further pages don't report the same search again.
            if (isSearchTagSelected || searchedText.isNotEmpty()) {
                val sourceType = if (isSearchTagSelected) "quick" else "manual"
                val searchString = if (isSearchTagSelected) selectedSearchTag else searchedText
                handler?.onSearchMediaSuccess(
                    selectedMediaType.get()?.name ?: GPHContentType.gif.name, sourceType, searchString, count
                )
                isSearchTagSelected = false
                searchedText = ""
            }
        }

        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    fun updateSearchTagsVisibility() {
        // Tags show only with no typed text, at least one tag, and gif or sticker selected.
        shouldShowSearchTags.set(
            typedText.isEmpty() && searchTags.isNotEmpty() && (selectedMediaType.get() == GPHContentType.gif
                || selectedMediaType.get() == GPHContentType.sticker)
        )
    }

    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true) shouldShowEmptyState.set(false)
        if (shouldShowRecentEmptyState.get() == true) shouldShowRecentEmptyState.set(false)
    }


    fun clearSearchText() {
        // Assigning through the property runs every setter side effect, including a new search for
        // the selected tag.
        typedText = ""
    }

    interface GifBottomSheetHandler {
        fun onSearchBackClicked()
        fun onSearchMediaSuccess(contentType: String, sourceType: String, searchString: String, size: Int)
        fun onGiphyItemSelected(media: Media)
        fun onSearchStart(string: String)
    }
}
