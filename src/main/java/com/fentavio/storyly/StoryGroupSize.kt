package com.fentavio.storyly

/**
 * The size of the story groups in the stories SDK's story bar: Large, the default, or Small (whose
 * labels use the smaller text, StoryGroupLabelView).
 */
enum class StoryGroupSize {
    Large,
    Small
}
