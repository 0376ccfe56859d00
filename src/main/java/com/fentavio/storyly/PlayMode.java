package com.fentavio.storyly;

/**
 * How the stories SDK plays the story groups it opens, named only as a type (o/StorylyShowListener
 * hands it to com.fentavio.storyly.StorylyView).
 */
public interface PlayMode {
}
