/*
 * Builds an Apollo GraphQL mutation that sends an invite code, a site and two optional lists to
 * the server field inviteToContestMutation, and reads back a typename and an optional message. The
 * outer class holds the inputs and passes request-body composition and response parsing to Apollo
 * helpers. Those helpers get Data.Mapper through responseFieldMapper, and Data reads its nested
 * InviteResult through InviteResult's invoke operator. The variables object turns the inputs into
 * both a plain value map and a field marshaller, and both leave out optional lists that are
 * absent.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * inviteCode and site are required. The two lists default to Input.absent(), which keeps them out
 * of both the value map and the marshalled request.
 */
data class InviteToContestMutation(
	val inviteCode: String,
	val groupUrlList: Input<List<String>?> = Input.absent(),
	val userList: Input<List<Int>?> = Input.absent(),
	val site: String) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }
	
	override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
	
	override fun variables(): Operation.Variables {
		return variables
	}
	
	override fun name(): OperationName {
        return OPERATION_NAME
    }
	
	/**
	 * Data serves as both the raw and the wrapped result type, so the parsed data is returned
	 * unchanged.
	 */
	override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
       return Data.Mapper()
    }
	
	@Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
       // The parser reads the response JSON and builds Data through the mapper returned by
       // responseFieldMapper.
       return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
	
	@Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
       // The bytes are written into a fresh Buffer so they can be read through the BufferedSource
       // overload.
       return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
	
	override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Without persisted queries and with the full query document included, the body carries
		// the complete query text.
		return composeRequestBody(false, true, scalarTypeAdapters)
	}
	
	override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
	
	
	
	 /**
	  * __typename defaults to the GraphQL type name, so callers building an instance only need to
	  * supply message.
	  */
	 data class InviteResult(val __typename: String = "ContestInviteResult", val message: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is InviteResult) {
                return false
            }
            val that = other as InviteResult?

            return __typename == that!!.__typename && ( message == that.message)
        }

        override fun hashCode(): Int {
            // This combines the two fields with the usual 31 multiplier. For example, a null
            // message adds 0, so the hash is just 31 times the typename's hash.
            return __typename.hashCode() * 31 + (message?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "InviteToContestMutation(" +
                    "__typename=" + __typename + ", "+
                    "message=" + message+
                    ")"
        }

        companion object {

            /**
             * The index order matters: the marshaller and invoke both read fields by position.
             * Index 0 is the non-null typename and index 1 is the nullable message.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename","__typename",null,false, null),ResponseField.forString("message","message",null,true, null))
                

            operator fun invoke(reader:ResponseReader):InviteResult {
            
                // The !! throws if the response has no __typename. A missing message simply
                // becomes null.
                return InviteResult(reader.readString(RESPONSE_FIELDS[0])!!,reader.readString(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<InviteResult> {
                return ResponseFieldMapper { reader -> InviteResult(reader) }
            }
        }
    }
	
	
	data class Data(val inviteToContestMutation: InviteResult?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], inviteToContestMutation?.marshaller())
                }
        }

        companion object {

            /**
             * The argument map links each server argument to a variable. channelUrlList takes
             * groupUrlList and userIdList takes userList, so renaming a variable here must match
             * QUERY_DOCUMENT and the variables object.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("inviteToContestMutation","inviteToContestMutation",mapOf("inviteCode" to mapOf("kind" to "Variable", "variableName" to "inviteCode"), "channelUrlList" to mapOf("kind" to "Variable", "variableName" to "groupUrlList"), "userIdList" to mapOf("kind" to "Variable", "variableName" to "userList"), "site" to mapOf("kind" to "Variable", "variableName" to "site")
            ),true, null))
            operator fun invoke(reader: ResponseReader): Data {

                // The field is declared nullable, so a null object in the response gives a Data
                // with a null inviteToContestMutation rather than an error.
                return Data( reader.readObject(RESPONSE_FIELDS[0]) { reader -> InviteResult(reader) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                    return ResponseFieldMapper { reader -> Data(reader) }
            }
        }
    }
	
	companion object{

		  
		  /**
		   * This value is returned by operationId() and is sent in place of the query text when
		   * persisted queries are used.
		   */
		  const val OPERATION_ID = "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"
  
		 /**
		  * The minifier collapses the embedded newlines and spaces, so the layout here does not
		  * affect what is sent. The variable names declared here must match the keys used in the
		  * variables object.
		  */
		 val QUERY_DOCUMENT: String=QueryDocumentMinifier.minify("mutation InviteToContestMutation(" +
		 "\$inviteCode:String!, \$groupUrlList:[String], \$userList:[Int], \$site:String!) {"+
			"\n " +
			 " inviteToContestMutation(inviteCode:\$inviteCode, channelUrlList: \$groupUrlList, userIdList: \$userList, site: \$site) {"+
			"\n   " +
			 " __typename"+
			"\n   " +
			 " message"+
			"\n  " +
			"}"+
			"\n}")
			
			val OPERATION_NAME: OperationName =  object : OperationName {
              
			  override fun name(): String {
				  return "InviteToContestMutation"
			  }
          }
		  
	}
	
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
		// For example, if groupUrlList is absent and userList is defined as null, the map has
		// inviteCode, userList set to null, and site, with no groupUrlList key.
		var valueMap= mutableMapOf<String, Any?>()
		
            valueMap["inviteCode"] = inviteCode
			if(groupUrlList.defined)
				 valueMap["groupUrlList"] = groupUrlList.value
				 
			if(userList.defined)
				 valueMap["userList"] = userList.value
				 
            valueMap["site"] = site

            return valueMap
          
        }

          // This writes the same fields as valueMap in the same order, but as typed GraphQL input
          // values.
          override  fun marshaller(): InputFieldMarshaller {
			
			
              return InputFieldMarshaller { writer ->
                  writer.writeString("inviteCode", inviteCode)
				  val groupUrls :List<String>? = groupUrlList.value
				  
				  
				  // Optional list inputs are written only when defined; a defined null list is written as null
				  if(groupUrlList.defined){
						// A non-null list is written one string per element, in list order.
						val fieldValueGraphSkillsEntryWriter = if (groupUrls != null) InputFieldWriter.ListWriter { listItemWriter -> 
						for (groupUrl in groupUrls) {
					listItemWriter.writeString(groupUrl)
				  }
				  } else null
				  writer.writeList("groupUrlList",fieldValueGraphSkillsEntryWriter  )
				  
				 }
				  val userIds=userList.value
				  if(userList.defined){
                  // let returns null for a null list, and writeList then writes an explicit null.
                  val fieldValueGraphSkillsEntryWriter0 = userIds?.let {
                      InputFieldWriter.ListWriter { listItemWriter ->
                          for (userId in userIds) {
                              listItemWriter.writeInt(userId)
                          }
                      }
                  }
				writer.writeList("userList", fieldValueGraphSkillsEntryWriter0)
				  }
				  // site is written last and always, since the constructor requires it.
				  writer.writeString("site", site)
              }
          }
      }
}
