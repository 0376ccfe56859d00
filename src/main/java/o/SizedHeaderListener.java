package o;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;

/**
 * What o/BitmapImageDecoder hands ImageDecoder for one decode, from the requested size and Glide's
 * options: once the header is read, the size to decode at (the requested size, or the source's
 * where Target.SIZE_ORIGINAL is asked, scaled as the options' downsample strategy says), software
 * memory unless the options allow hardware bitmaps, low-RAM memory for PREFER_RGB_565, and Display
 * P3 only for a wide-gamut source when the options prefer it.
 */
@RequiresApi(28)
public final class SizedHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int requestedWidth;
    private final int requestedHeight;
    private final DecodeFormat decodeFormat;
    private final DownsampleStrategy strategy;
    private final boolean allowHardware;
    private final PreferredColorSpace preferredColorSpace;

    public SizedHeaderListener(int requestedWidth, int requestedHeight, Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        this.strategy = options.get(DownsampleStrategy.OPTION);
        this.allowHardware = Boolean.TRUE.equals(options.get(Downsampler.ALLOW_HARDWARE_CONFIG));
        this.preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(allowHardware ? ImageDecoder.ALLOCATOR_DEFAULT : ImageDecoder.ALLOCATOR_SOFTWARE);
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        Size size = info.getSize();
        int targetWidth = requestedWidth == Target.SIZE_ORIGINAL ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Target.SIZE_ORIGINAL ? size.getHeight() : requestedHeight;
        float scale = strategy == null ? 1f
                : strategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        decoder.setTargetSize(Math.round(scale * size.getWidth()), Math.round(scale * size.getHeight()));
        boolean wideGamut = info.getColorSpace() != null && info.getColorSpace().isWideGamut();
        decoder.setTargetColorSpace(ColorSpace.get(preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && wideGamut
                ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
    }
}
