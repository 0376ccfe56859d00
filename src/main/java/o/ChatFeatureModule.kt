package o

/** The app's feature base, which the chat feature hands out as itself. */
typealias ChatFeatureModule = common.BaseFeature
