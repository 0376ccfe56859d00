/*
 * Drives a PDF viewer screen through DownloadPdfFeature: storage permission, download, status and
 * validation, with failures posted as localized error messages. startDownload enqueues and
 * registers a download, and observeDownload maps the stored status of a matching id to a PDFStatus
 * on statusSubject. onDestroy completes and drops the subject, so later status calls emit nothing.
 * Analytics events also go through the feature.
 */
package o

import com.app.dream11.R
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PdfViewerFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.PdfViewerState as PdfPageVM
import shared.BasePresenter as BaseViewModel

class PdfViewModel constructor(private val downloadPdfFeature: DownloadPdfFeature, private val resourceProvider: ResourceProvider) : BaseViewModel<PdfPageVM>() {

    var statusSubject: PublishSubject<PDFStatus>? = PublishSubject.create()
        private set

    override fun initializeVM(): PdfPageVM {
        return PdfPageVM()
    }

    fun permissionStatus(): Observable<Boolean> {
        // Emits one Boolean per permission result and never completes. The inner subscription is
        // held in compositeDisposable rather than tied to the returned observable. Loading is
        // cleared on both branches before emitting.
        return Observable.create<Boolean> { emitter ->
            compositeDisposable.add(downloadPdfFeature.requestPermission().subscribe {
                if (it == PermissionEnum.SUCCESS) {
                    pageVM?.loading?.set(false)
                    emitter.onNext(true)
                } else {
                    pageVM?.loading?.set(false)
                    postError(resourceProvider.getString(R.string.allow_storage_permission))
                    emitter.onNext(false)
                }
            })
        }
    }

    fun downloadInfo(url: String): DownloadInfo? {
        return downloadPdfFeature.getInfo(url)
    }

    fun prepareDownload(url: String): DownloadInfo? {
        pageVM?.loading?.set(false)
        val downloadInfo = downloadPdfFeature.getInfo(url)

        // Errors both when the info is missing and when its size is null, yet still returns the
        // info so the caller decides whether to go on.
        if (downloadInfo?.size == null) {
            postError(resourceProvider.getString(R.string.pdf_cannot_open))
        }
        return downloadInfo
    }

    fun observeDownload(url: String, downloadId: Long) {
        val downloadIdFromUrl = downloadPdfFeature.findDownloadId(url)
        // Ignores ids not registered for this url, such as an event for another download; statuses
        // other than the three checked emit nothing.
        if (downloadIdFromUrl != null && downloadIdFromUrl == downloadId) {
            val status = downloadPdfFeature.getStatus(downloadId)
            if (status == PdfViewerFragment.success()) {
                statusSubject?.onNext(PDFStatus.DOWNLOAD_SUCCESS)
            } else if (status == PdfViewerFragment.failed()) {
                statusSubject?.onNext(PDFStatus.DOWNLOAD_FAILED)
            } else if (status == PdfViewerFragment.inProgress()) {
                statusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            }
        }
    }

    fun startDownload(url: String) {
        // An empty url enqueues nothing, leaves loading unchanged and emits no status.
        if (url.isNotEmpty()) {
            val downloadId = downloadPdfFeature.enqueue(url)
            pageVM?.loading?.set(true)
            statusSubject?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            downloadPdfFeature.registerDownload(url, downloadId)
        }
    }

    fun validatePdfUrl(pdfUrl: String) {
        val downloadInfo = downloadInfo(pdfUrl)
        // A missing info and one that fails isValid post the same error.
        downloadInfo?.let { info ->
            if (!downloadPdfFeature.isValid(info)) {
                postError(resourceProvider.getString(R.string.pdf_cannot_open))
            }
        } ?: kotlin.run {
            postError(resourceProvider.getString(R.string.pdf_cannot_open))
        }
    }

    /** Removes the copy of the document kept under its name. */
    fun clearFile(name: String?) {
        downloadPdfFeature.clearFile(name)
    }

    fun showError(error: String) {
        postError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing before clearing lets current subscribers see the stream end.
        statusSubject?.onComplete()
        statusSubject = null
    }

    fun trackLoaded(source: String?) {
        NewEvents("PDFViewLoaded").apply {
            addProperty("source", source)
        }.also {
            downloadPdfFeature.trackEvent(it)
        }
    }

    fun trackInteracted(selection: String) {
        NewEvents("PDFViewInteracted").apply {
            addProperty("selection", selection)
        }.also {
            downloadPdfFeature.trackEvent(it)
        }
    }
}
