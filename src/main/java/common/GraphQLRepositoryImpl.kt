package common

/**
 * Reads the app's GraphQL data through its client for the device: VerifyOtpRepositoryImpl.
 */
typealias GraphQLRepositoryImpl = VerifyOtpRepositoryImpl
