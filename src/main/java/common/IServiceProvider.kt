package common

/**
 * The services a feature reaches the servers and the platform through. Its members are the calls
 * the features make.
 */
interface IServiceProvider
