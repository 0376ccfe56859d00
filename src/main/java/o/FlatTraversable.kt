/*
 * Joins SubtitleBase and RatingStyle for one type F and adds no members.
 */
package o

interface FlatTraversable<F> :
    SubtitleBase<F>,
    RatingStyle<F>
