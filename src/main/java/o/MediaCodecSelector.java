package o;

import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil;

import java.util.List;

public interface MediaCodecSelector {
    /**
     * Default delegates straight to MediaCodecUtil, so lookup failures surface as
     * DecoderQueryException.
     */
    public static final MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

    List<CodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException;
}
