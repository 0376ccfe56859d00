package com.app.dream11.pdfviewer

/** Where the PDF viewer's download stands (o/PdfViewModel's statusSubject). */
enum class PDFStatus {
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED
}
