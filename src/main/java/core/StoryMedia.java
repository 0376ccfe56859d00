package core;

/** The media of a core.StoryData, named there only as a type. */
public interface StoryMedia {
}
