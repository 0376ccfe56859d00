package o

import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.FullScreenImagePreviewData

/** The full-screen image's page VM (o.FullScreenImageBinding's item): what the screen shows. */
class FullScreenImageViewModel(val previewData: FullScreenImagePreviewData?) : BaseObservable()
