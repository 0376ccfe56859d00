package o

/** The GraphQL answer with data under the name that the data extractors of o/ (MeDataExtractor ...) give it. */
typealias QueryResult<T> = common.QueryResult<T>
