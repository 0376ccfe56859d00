package o

/** The name o/ gives the app's feature base, which the chat feature hands out as itself. */
typealias ChatFeatureModule = common.BaseFeature
