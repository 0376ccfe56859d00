package o

/** The GraphQL answer with data, for the data extractors of o/ (MeDataExtractor ...). */
typealias QueryResult<T> = common.QueryResult<T>
