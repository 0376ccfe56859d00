/*
 * Shows a PDF as a vertical stack of page images, drawn from a file the view model already holds
 * or else fetched by a download first. onCreate reads the URL, name and title from the flow state
 * and registers a receiver for DownloadManager broadcasts. onViewCreated links the receiver's
 * download ids and the view model's status stream to handlers. Each onResume waits for the
 * permission result, then either renders the stored file or starts a download, and a success
 * status renders the prepared file. Subscriptions go into the presenter's composite disposable,
 * and onDestroy unregisters the receiver.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import o.DownloadInfo as DownloadedPdf
import o.Keep
import o.PdfViewerTouchListener
import o.PdfViewerBinding as FragmentPdfViewerBinding
import app.PdfViewerState
import o.PdfViewModel as PdfPresenter
import shared.BasePresenter

class PdfViewerFragment : BaseFragmentMVP<PdfViewerState>() {

    companion object {
        const val codeA = 101
        const val codeB = 102
        const val codeC = 103

        /** The DownloadManager statuses the view model tells the download's end by. */
        @JvmStatic
        fun success() = DownloadManager.STATUS_SUCCESSFUL

        @JvmStatic
        fun failed() = DownloadManager.STATUS_FAILED

        @JvmStatic
        fun inProgress() = DownloadManager.STATUS_RUNNING

        /** o/PdfViewerTouchListener's call for each touch on the page view. */
        @JvmStatic
        fun handleTouch(fragment: PdfViewerFragment) = fragment.handleTouch()
    }

    private lateinit var pdfUrl: String
    private var pdfName: String? = null
    private val downloadReceiver = PdfDownloadBroadcastReceiver()
    /**
     * Fetched on first access and kept for the fragment's life, so every subscription and download
     * call below goes through this one instance.
     */
    private val presenter: PdfPresenter by lazy { Keep.getInstance().getSignupData() }
    private lateinit var binding: FragmentPdfViewerBinding
    /**
     * Holds the current permission subscription so the next onResume can dispose it before
     * subscribing again; without that, each resume would add a listener and could load the PDF
     * once more per resume.
     */
    private var permissionDisposable: Disposable? = null


    override fun getPresenter(): BasePresenter<PdfViewerState> {
        return presenter
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_pdf_viewer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // pdfUrl is lateinit and every download path reads it, so a missing flow state fails here
        // at creation rather than on first use.
        val flowState = flowState ?: throw IllegalStateException("FlowState cannot be null")
        pdfUrl = flowState.getString(PDFViewerActivity.Companion.getUrlKey())
        pdfName = flowState.getString(PDFViewerActivity.Companion.getNameKey())
        setTitle(flowState.getString(PDFViewerActivity.Companion.getTitleKey()))

        // The receiver is registered only when a context is attached; the try in onDestroy absorbs
        // the error from unregistering a receiver that was never registered.
        context?.let {
            val filter = IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            }
            it.registerReceiver(downloadReceiver, filter)
        }

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = rootBinding as FragmentPdfViewerBinding
        binding.pdfView.setOnTouchListener(PdfViewerTouchListener(this))
        // Both download observers are attached once for the view, before any download is
        // requested, so each request's result has one listener however often the screen resumes.
        subscribeDownload()
        observeDownloadStatus()
    }

    override fun onPageVMUpdate(data: PdfViewerState?) {
        binding.setState(data)
    }

    /**
     * Sets up the page view's gesture detector on each touch and returns false, which an
     * OnTouchListener uses to report the event as not consumed.
     */
    private fun handleTouch(): Boolean {
        binding.pdfView.setupDetector(requireContext())
        return false
    }

    override fun onResume() {
        super.onResume()

        permissionDisposable?.dispose()
        // A false value does nothing. With true, a stored file renders at once; otherwise a
        // download starts and its result arrives through the observers set up in onViewCreated.
        permissionDisposable = presenter.permissionStatus().subscribe { shouldLoadPdf ->
            if (shouldLoadPdf) {
                val pdfFile = presenter.downloadInfo(pdfUrl)
                if (pdfFile?.file != null) {
                    renderPdf(pdfFile)
                } else {
                    presenter.startDownload(pdfUrl)
                }
            }
        }.also { presenter.compositeDisposable.add(it) }
    }

    private fun subscribeDownload() {
        // Each id the receiver reports is passed with the URL to observeDownload.
        downloadReceiver.downloadIds.observe { downloadId ->
            presenter.observeDownload(pdfUrl, downloadId)
        }
    }

    private fun observeDownloadStatus() {
        // When statusSubject is null, no handler is attached, so a finished download is never
        // rendered.
        presenter.statusSubject?.observe {
            when (it) {
                PDFStatus.DOWNLOAD_SUCCESS -> {
                    renderPdf(presenter.prepareDownload(pdfUrl))
                }

                PDFStatus.DOWNLOAD_FAILED -> {
                    showError(view, "", getString(R.string.failed_to_download_pdf))
                }

                PDFStatus.DOWNLOAD_IN_PROGRESS -> {}
            }

        }
    }

    private fun renderPdf(pdf: DownloadedPdf?) {
        // Runs before the null check, so the named file is cleared even when there is nothing to
        // render.
        presenter.clearFile(pdfName)
        if (pdf != null) {
            // These track what is open so finally can close a page or renderer left open by an
            // exception; each is reset to null after a normal close so it is not closed twice.
            var currentRenderer: PdfRenderer? = null
            var currentPage: PdfRenderer.Page? = null
            try {
                val file = pdf.file
                if (file != null) {
                    val fileDescriptor =
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    fileDescriptor?.let { descriptor ->
                        val pdfRenderer = PdfRenderer(descriptor)
                        currentRenderer = pdfRenderer
                        // Every page is added below the previous one, so clear the old pages once
                        binding.container.removeAllViews()
                        for (i in 0 until pdfRenderer.pageCount) {
                            val pageIndex = i
                            val page = pdfRenderer.openPage(pageIndex)
                            currentPage = page
                            // The bitmap matches the page size in points; an A4 page of 595 × 842
                            // at 4 bytes per pixel takes 595 × 842 × 4 = 2,003,960 bytes, and
                            // every page's bitmap stays in memory while its view is shown.
                            val bitmap = Bitmap.createBitmap(
                                page.width,
                                page.height,
                                Bitmap.Config.ARGB_8888
                            )
                            // With a null clip and transform, the whole page is scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                            val imageView = ImageView(context).apply {
                                setImageBitmap(bitmap)
                                // Together with the MATCH_PARENT width below, this keeps the
                                // page's aspect ratio as the view stretches to the container's
                                // width.
                                adjustViewBounds = true
                            }
                            binding.container.addView(
                                imageView,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )

                            page.close()
                            currentPage = null
                        }

                        pdfRenderer.close()
                        currentRenderer = null
                    }
                }
            } catch (ex: Exception) {
                // Any failure, including opening the file or a page, is reported through the
                // presenter instead of reaching the caller.
                presenter.showError(getString(R.string.something_went_wrong))
            } finally {
                currentPage?.close()
                currentRenderer?.close()
            }
        }
    }

    override fun onDestroy() {
        try {
            // The receiver is unregistered before its downloads are completed, and an error from
            // either step is printed so super.onDestroy still runs.
            context?.unregisterReceiver(downloadReceiver)
            downloadReceiver.completeDownloads()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.pdf, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                // Sharing starts with the URL check and is then tracked; the item is reported as
                // handled either way.
                presenter.validatePdfUrl(pdfUrl)
                presenter.trackInteracted("share")
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Takes the values for as long as the presenter works (until the view goes). */
    private fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit) {
        presenter.compositeDisposable.add(subscribe { onNext(it) })
    }

    override fun onBackPressed(): Boolean {
        // The back press is tracked before the default handling decides the return value.
        presenter.trackInteracted("back")
        return super.onBackPressed()
    }

}
