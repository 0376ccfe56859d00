package shared

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The views of the cart sheet (res/layout/st_bottom_sheet_screen.xml) as CartBottomSheet reads
 * them: [root], [backdrop] the dimmed backdrop, [sheetView] the sheet, [scrim] the bar at its foot.
 */
internal class CartSheetBinding(val root: CoordinatorLayout) {
    val backdrop: FrameLayout = root.requireViewById(R.id.st_sheet_backdrop)
    val sheetView: FrameLayout = root.requireViewById(R.id.st_sheet)
    val scrim: FrameLayout = root.requireViewById(R.id.st_sheet_foot)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            CartSheetBinding(inflater.inflate(R.layout.st_bottom_sheet_screen, null) as CoordinatorLayout)
    }
}
