package common

/**
 * What common/AppUrlResolverFactory makes with no argument (common/VersionUpdateHelper resolves
 * its update URLs through one); named only as a type.
 */
class AppUrlResolver
