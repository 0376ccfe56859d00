package common

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The views of the product detail sheet (res/layout/st_bottom_sheet_screen.xml) as ProductDetailView
 * reads them: [header] the root, [content] the dimmed backdrop, [container] the sheet, [overlay]
 * the bar at its foot.
 */
internal class ProductDetailBinding(val header: CoordinatorLayout) {
    val content: FrameLayout = header.requireViewById(R.id.st_sheet_backdrop)
    val container: FrameLayout = header.requireViewById(R.id.st_sheet)
    val overlay: FrameLayout = header.requireViewById(R.id.st_sheet_foot)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ProductDetailBinding(inflater.inflate(R.layout.st_bottom_sheet_screen, null) as CoordinatorLayout)
    }
}
