package com.fentavio.storyly

/** The kind of a story group: an instance's own group, or a moments (user-made) group. */
enum class StoryGroupType {
    Default,
    MomentsDefault
}
