/*
 * Presenter for a bottom sheet that shows GIFs, stickers and emoji from Giphy, and reports user
 * actions to the view as numbered ViewEvents. initializeVM creates the VM, starts the debounced
 * search stream and loads GIF search tags. The first tag becomes the selection and its content is
 * fetched. Typed text goes through searchSubject, while tag taps and tab switches call
 * getGiphyContent directly. That call replaces the single request held in searchDisposable. Back,
 * keyboard and item-selection handlers toggle shouldShowSearchBack and forward choices to
 * gifBottomSheetListener.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.pagination.GPHContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.SocialChatViewModel
import common.ViewEvent
import o.BasePresenter

class GifBottomSheetPresenter(val socialFeature: SocialChatViewModel) : BasePresenter<GifBottomSheetVM>(),
    GifBottomSheetVM.GifBottomSheetHandler {

    /**
     * Holds only the latest content request, kept apart from compositeDisposable so a new request
     * can cancel just the previous one.
     */
    private var searchDisposable: Disposable? = null
    /**
     * A PublishSubject delivers only to current subscribers, so text passed to onSearchStart
     * before setUpSearchObservable subscribes is lost.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Debounce window in milliseconds, used with TimeUnit.MILLISECONDS in setUpSearchObservable.
     */
    private val DEBOUNCE_TIME: Long = 500
    var gifBottomSheetListener: IGifBottomSheetListener? = null

    companion object {
        // Event codes posted to the view
        const val SET_SEARCH_TAG = 1
        const val SHOW_RECENT_EMOJI_TAB = 2
        const val HIDE_RECENT_EMOJI_TAB = 3
        const val DISMISS_DIALOG = 4
        const val SHOW_SEARCH_CONTENT = 5
        const val EXPAND_BOTTOM_SHEET = 6
    }

    override fun initializeVM(): GifBottomSheetVM {
        // The also block runs after the VM is built, so the subject is subscribed and the tags are
        // requested against the new VM.
        return GifBottomSheetVM(this).also {
            setUpSearchObservable()
            getSearchTags(it)
        }
    }

    /**
     * Suppose "ca" is typed and then "cat" within 500 ms. Only "cat" reaches getGiphyContent, with
     * isSearch true.
     */
    fun setUpSearchObservable() {
        // Typed search text is debounced before querying Giphy
        compositeDisposable.add(
            searchSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { searchText ->
                        getGiphyContent(searchText, true)
                    },
                    {},
                )
        )
    }

    fun getSearchTags(vm: GifBottomSheetVM) {
        compositeDisposable.add(
            socialFeature.search(SearchTag.GIF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A null tag result stays null through let, and mapSearchTag then returns an
                    // empty list.
                    it.getSearchTags?.values.let { searchTagList ->
                        mapSearchTag(searchTagList)
                    }
                }.subscribe(
                    { tagList ->
                        onSearchTagSuccess(vm, tagList)
                    },
                    {
                        // When the tag request fails, no tags are added and only the visibility is
                        // recomputed.
                        vm.updateSearchTagsVisibility()
                    })
        )
    }

    fun onSearchTagSuccess(vm: GifBottomSheetVM, tagList: List<SearchTagVM>) {
        vm.searchTags.addAll(tagList)
        vm.updateSearchTagsVisibility()
        // Content is fetched only when the first tag differs from the current selection, which
        // avoids reloading the same tag.
        tagList.firstOrNull()?.let {
            if (it.tagName != vm.selectedSearchTag) {
                vm.selectedSearchTag = it.tagName
                getGiphyContent(vm.selectedSearchTag)
            }
        }
        postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
    }

    fun mapSearchTag(list: List<String>?): List<SearchTagVM> {
        val searchTagList = ArrayList<SearchTagVM>()
        // Blank entries are dropped, so a list of "funny", " " and "wow" yields two tags.
        list?.filter {
            it.isNotBlank()
        }?.forEach {
            searchTagList.add(SearchTagVM(it))
        }
        return searchTagList
    }

    fun onBackPressed() {
        // Comparing with true treats a null field as false, which dismisses the dialog.
        if (pageVM.shouldShowSearchBack.get() == true) {
            if (!pageVM.typingTextField.get().isNullOrBlank()) {
                pageVM.clearSearchText()
            }
            pageVM.shouldShowSearchBack.set(false)
            postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
        } else {
            postViewEvent(ViewEvent(DISMISS_DIALOG, null))
        }
    }

    override fun onSearchBackClicked() {
        pageVM.shouldShowSearchBack.set(false)
        postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
    }

    override fun onSearchStart(text: String) {
        searchSubject.onNext(text)
    }

    override fun onGiphyItemSelected(media: Media) {
        Giphy.recents.add(media)
        gifBottomSheetListener?.onItemSelect(media)
        postViewEvent(ViewEvent(DISMISS_DIALOG, null))
    }

    override fun onSearchMediaSuccess(mediaType: String, searchType: String, searchKeyword: String, count: Int) {
        gifBottomSheetListener?.onMediaSearch(mediaType, searchType, searchKeyword, count)
    }

    fun onBottomTabSelect(selectedOption: GPHContentType) {
        gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
        pageVM.selectedMediaType.set(selectedOption)
        pageVM.updateSearchTagsVisibility()
        pageVM.hideEmptyView()
        // Non-blank typed text takes precedence over the selected tag when the media type changes.
        getGiphyContent(if (pageVM.typedText.isBlank()) pageVM.selectedSearchTag else pageVM.typedText)
    }

    fun onSearchTagSelected(position: Int) {
        // Positions outside the tag list are ignored, so nothing is selected or fetched.
        if (position < pageVM.searchTags.size) {
            pageVM.selectedSearchTag = pageVM.searchTags[position].tagName
            pageVM.hideEmptyView()
            pageVM.isSearchTagSelected = true
            getGiphyContent(pageVM.selectedSearchTag)
        }
    }

    fun getGiphyContent(searchText: String, isSearch: Boolean = false) {
        // Disposing the older request keeps a slow earlier response from posting content after a
        // newer one.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
        searchDisposable = getSearchObservable(searchText).doOnSubscribe {
            pageVM.isLoading.set(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // searchedText is recorded only for typed searches, and only while no tag has been
                // selected.
                if (!pageVM.isSearchTagSelected && isSearch) pageVM.searchedText = searchText
            }
            .subscribe(
                { media ->
                    postViewEvent(ViewEvent(SHOW_SEARCH_CONTENT, media))
                },
                {
                    // On error, isLoading is reset here; this method leaves it unchanged on
                    // success.
                    pageVM.isLoading.set(false)
                }
            )
    }

    private fun getSearchObservable(searchText: String) = Observable.fromCallable {
        // Emoji and recents ignore searchText. Sticker searches stickers, and any other or null
        // type searches GIFs.
        when (pageVM.selectedMediaType.get()) {
            GPHContentType.emoji -> {
                GPHContent.emojis()
            }
            GPHContentType.recents -> {
                GPHContent.recents()
            }
            GPHContentType.sticker -> {
                GPHContent.search(
                    searchText,
                    MediaType.sticker
                )
            }
            else -> {
                GPHContent.search(searchText, MediaType.gif)
            }
        }.also {
            // Every content source built here gets the g rating filter.
            it.rating(RatingType.g)
        }
    }

    fun getSpanCount(): Int = pageVM.spanCount

    fun onKeyboardOpened() {
        // Tabs are hidden only on the switch from false to true, but the expand event is posted on
        // every call.
        if (pageVM.shouldShowSearchBack.get() == false) {
            pageVM.shouldShowSearchBack.set(true)
            postViewEvent(ViewEvent(HIDE_RECENT_EMOJI_TAB, null))
        }
        postViewEvent(ViewEvent(EXPAND_BOTTOM_SHEET, null))
    }

    override fun onDestroy() {
        // searchDisposable is not in compositeDisposable, so it is disposed here before
        // super.onDestroy runs.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
        super.onDestroy()
    }
}
