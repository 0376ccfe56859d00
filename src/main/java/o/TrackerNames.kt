package o

/** IxtelinTracker's names for the tracker base and the device it is made with. */
typealias `R$interpolator` = BaseTracker
typealias BoolRes = common.Device
