package common

/** A link's preview as JS gets it: o.LinkPreview. */
typealias UrlPreview = o.LinkPreview
