package o;

/** A frame that o.FrameSink receives, named there only as a type. */
public interface FrameData {
}
