/*
 * Builds an Android Matrix that maps a viewBox rectangle onto a viewport rectangle. compute first
 * derives per-axis scale and translation. fitMode 2 scales uniformly by the smaller ratio and
 * centers the result. Other modes pick a uniform or per-axis scale from fitMode and the
 * aspect-ratio string, then shift by its xMid, xMax, YMid and YMax markers.
 */
package internal;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewBoxMatrix {

    ViewBoxMatrix() {
    }

    public static Matrix compute(RectF viewBoxRect, RectF viewPortRect, String aspectRatioSeq, int fitMode) {
        // Set up the initial view matrix according to the viewbox and viewport rectangles
        double scaleX = (double) viewPortRect.width()/viewBoxRect.width();
        // Example: viewBox 0,0,100,50 into viewport 0,0,200,200 gives scaleX 2 and scaleY 4, with
        // both translations 0 here.
        double scaleY = (double) viewPortRect.height()/viewBoxRect.height();
        double tranX = viewPortRect.left - (viewBoxRect.left*scaleX);
        double tranY = viewPortRect.top - (viewBoxRect.top*scaleY);

        double finalScaleX;
        double finalScaleY;
        double finalTranX;
        double finalTranY;

        if (fitMode == 2) {
            // Smaller ratio, so the whole viewBox fits; in the example meet is 2.
            double meet = Math.min(scaleX, scaleY);
            finalScaleX = meet;
            finalScaleY = meet;

            //center
            if(meet>1){
                // With meet 2 in the example, X gets 0 - ((200/2 - 100)/2) = 0 and Y gets 0 -
                // ((200/2 - 50)/2) = -25.
                finalTranX = tranX - (((viewPortRect.width()/meet) - viewBoxRect.width())/2);
                finalTranY = tranY - (((viewPortRect.height()/meet) - viewBoxRect.height())/2);
            } else {
                // For meet of 1 or less, half of the unused viewport space is subtracted in
                // viewport units.
                finalTranX = tranX - ((viewPortRect.width() - (viewBoxRect.width()*meet))/2);
                finalTranY = tranY - ((viewPortRect.height() - (viewBoxRect.height()*meet))/2);
            }
        } else {
            double slice = 0;
            finalScaleX = scaleX;
            finalScaleY = scaleY;
            // "none" keeps the separate per-axis scales; otherwise fitMode 0 takes the smaller
            // ratio and fitMode 1 the larger; any other fitMode also keeps them separate.
            if(!aspectRatioSeq.equals("none") && fitMode == 0) {
                slice = Math.min(scaleX, scaleY);
                finalScaleX = slice;
                finalScaleY = slice;
            } else if(!aspectRatioSeq.equals("none") && fitMode == 1) {
                slice = Math.max(scaleX, scaleY);
                finalScaleX = slice;
                finalScaleY = slice;
            }

            //Align
            if(aspectRatioSeq.contains("xMid")) {
                // Adds half of the unused width; in the example with slice 2, 200 - 100*2 = 0, so
                // X does not move.
                tranX += (viewPortRect.width() - (viewBoxRect.width()*finalScaleX))/2;
            }
            if (aspectRatioSeq.contains("xMax")) {
                tranX += (viewPortRect.width() - (viewBoxRect.width()*finalScaleX));
            }
            if (aspectRatioSeq.contains("YMid")) {
                // The check uses "YMid" with a capital Y; in the example it adds (200 - 50*2)/2 =
                // 50 to Y.
                tranY += (viewPortRect.height() - (viewBoxRect.height()*finalScaleY))/2;
            }
            if (aspectRatioSeq.contains("YMax")) {
                tranY += (viewPortRect.height() - (viewBoxRect.height()*finalScaleY));
            }

            finalTranX = tranX;
            finalTranY = tranY;
        }

        final Matrix m = new Matrix();
        m.postTranslate((float) finalTranX, (float) finalTranY);
        // preScale after postTranslate scales a point first and then translates it, so each point
        // maps to point*scale + translation.
        m.preScale((float) finalScaleX, (float) finalScaleY);

        return m;
    }
}
