/*
 * Touch listener that hands each MotionEvent, with the stored ZoomView and ScaleGestureDetector,
 * to ZoomView.handleTouch.
 */
package o;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

public final class ZoomTouchListener implements View.OnTouchListener {
   public final ZoomView zoomView;
   public final ScaleGestureDetector detector;

   public ZoomTouchListener(ZoomView zoomView, ScaleGestureDetector detector) {
      this.zoomView = zoomView;
      this.detector = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // The returned boolean tells Android whether the event was consumed.
      return ZoomView.handleTouch(this.zoomView, this.detector, event);
   }
}
