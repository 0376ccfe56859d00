package o

/** The carousel's types, for the pending-request components. */
typealias PendingRequestData = common.PendingRequestBarData
typealias PendingRequestItem = RequestCenterCarouselVM
typealias ExtrasConverter = common.MapUtils
