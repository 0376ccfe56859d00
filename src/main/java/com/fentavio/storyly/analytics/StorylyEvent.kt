package com.fentavio.storyly.analytics

/** An event of the story view that the SDK hands to its listener (o/StorylyListener), named only as a type. */
interface StorylyEvent
