package com.fentavio.storyly;

/**
 * The kind of an interactive story component the user answered (the stories SDK's component values:
 * o/QuizComponent, o/ImageQuizComponent, o/StoryRatingComponent, core/PollComponentData).
 */
public enum StoryComponentType {
    Quiz,
    ImageQuiz,
    Rating,
    Poll
}
