package common;

/**
 * A step of a Plotline flow as the video overlay reads it: its type ("PIPVIDEO" for a
 * picture-in-picture video, else a full video step).
 */
public class FlowStep {
    public String type = "";
}
