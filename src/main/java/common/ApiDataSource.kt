package common

/** The app's server APIs by area, as the repositories reach them. */
class ApiDataSource(private val repository: GraphQLRepository) {
    /** The profile requests (mini profile, profile lite, unblock and follow). */
    fun getProfileApi(): GraphQLRepository = repository
}
