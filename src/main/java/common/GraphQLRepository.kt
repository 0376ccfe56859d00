package common

/**
 * The app's GraphQL data: the requests of VerifyOtpRepository.
 */
typealias GraphQLRepository = VerifyOtpRepository
