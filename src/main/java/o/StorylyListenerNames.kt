package o

/*
 * The stories SDK's types that its listener (o/StorylyListener) names only as types.
 */

/** A story of a story group, as the listener's event carries it. */
interface StoryItem

/** What the listener's event tells of its story. */
interface StoryItemDetail

/** The result handed back for a story. */
interface StoryItemResult

/** A story group that the story bar loaded. */
interface StoryGroup
