/*
 * Chooses among candidate image sources for a target size. One choice is the candidate whose pixel
 * size is closest to the target area. The other is the closest candidate already in Fresco's
 * memory or disk cache. select is selectWithRatio with a ratio of 1, and Result only carries the
 * two choices.
 */
package o;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.views.imagehelper.ImageSource;

import java.util.List;

public class SourceSelector {

    public static class Result {
        private final ImageSource cacheMatch;
        private final ImageSource sizeMatch;

        private Result(ImageSource sizeMatch, ImageSource cacheMatch) {
            this.sizeMatch = sizeMatch;
            this.cacheMatch = cacheMatch;
        }

        public ImageSource getSizeMatch() {
            return this.sizeMatch;
        }

        public ImageSource getCacheMatch() {
            return this.cacheMatch;
        }
    }

    public static Result select(int width, int height, List<ImageSource> thumbnails) {
        return selectWithRatio(width, height, thumbnails, 1.0d);
    }

    public static Result selectWithRatio(int width, int height, List<ImageSource> thumbnails, double areaRatio) {
        // An empty list gives two nulls; a single candidate is returned as the size match without
        // checking dimensions or the cache.
        if (thumbnails.isEmpty()) {
            return new Result(null, null);
        } else if (thumbnails.size() == 1) {
            return new Result(thumbnails.get(0), null);
        } else {
            // With several candidates, a non-positive width or height gives two nulls, since the
            // target area would be zero or negative.
            if (width <= 0 || height <= 0) {
                return new Result(null, null);
            }
            ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
            double minSizeDiff = Double.MAX_VALUE;
            double areaInPixels = ((double) (width * height)) * areaRatio;
            double minCacheDiff = Double.MAX_VALUE;
            ImageSource bestResult = null;
            ImageSource cacheMatch = null;
            for (ImageSource thumbnail : thumbnails) {
                // Measures relative distance from the target area. At 100x100 with ratio 1 the
                // area is 10000, so sizes 8000 and 12000 both score 0.2, and the strict comparison
                // keeps the earlier one.
                double diff = Math.abs(1.0d - (thumbnail.getSize() / areaInPixels));
                if (diff < minSizeDiff) {
                    bestResult = thumbnail;
                    minSizeDiff = diff;
                }
                // The cache match keeps its own minimum, so it can be a worse size fit than
                // bestResult; the cache lookups run only when diff beats that minimum.
                if (diff < minCacheDiff && (imagePipeline.isInBitmapMemoryCache(thumbnail.getUri()) || imagePipeline.isInDiskCacheSync(thumbnail.getUri()))) {
                    cacheMatch = thumbnail;
                    minCacheDiff = diff;
                }
            }
            // A cached candidate that is the same source as the best size match is not reported separately.
            if (!(cacheMatch == null || bestResult == null || !cacheMatch.getSource().equals(bestResult.getSource()))) {
                cacheMatch = null;
            }
            return new Result(bestResult, cacheMatch);
        }
    }
}
