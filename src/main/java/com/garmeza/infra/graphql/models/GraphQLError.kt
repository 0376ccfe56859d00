package com.garmeza.infra.graphql.models

/**
 * A failed GraphQL operation: the operation's name, the HTTP or response status, and the
 * service's error code, title and message.
 */
class GraphQLError(
  val operationName: String,
  val errorHttpCode: Int,
  val serviceErrorCode: String,
  val errorMessageTitle: String,
  val errorMessage: String?
) : RuntimeException(errorMessage) {

  /** An HTTP failure: only its code and message are known. */
  constructor(operationName: String, errorHttpCode: Int, errorMessage: String?) :
      this(operationName, errorHttpCode, "", "", errorMessage)
}
