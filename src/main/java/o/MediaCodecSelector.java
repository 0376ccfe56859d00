/*
 * Lists candidate decoders for a MIME type under secure and tunneling requirements. DEFAULT is a
 * method reference that hands all three arguments straight to MediaCodecUtil.getDecoderInfos.
 */
package o;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public interface MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException;
}
