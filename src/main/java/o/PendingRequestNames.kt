package o

/** The names the pending-request components give to the carousel's types. */
typealias PendingRequestData = common.PendingRequestBarData
typealias PendingRequestItem = RequestCenterCarouselVM
typealias ExtrasConverter = common.MapUtils
