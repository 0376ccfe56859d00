/*
 * Maps the GraphQL fragment GRecommendedProfile between Apollo response readers and writers and
 * immutable Kotlin data classes. Each class keeps a private RESPONSE_FIELDS array whose positions
 * are shared by its marshaller, which writes fields out, and its invoke, which reads them back.
 * The root reads a list of Edge objects, and each Edge reads its nested ProfilePic, OfficialTick,
 * SkillScoreTotal and ChannelInfo objects through their own invoke functions. Non-nullable fields
 * are forced with !!, so a response missing one of them fails the whole read.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * Root result of the fragment: the recommended edges plus an optional index list and an optional
 * total count, with the typename defaulting to RecommendedUsers.
 */
data class GRecommendedProfile(
    val __typename: String = "RecommendedUsers",
    val edges: List<Edge>,
    val index: List<Int?>?,
    val totalCount: Int?
) {
    /**
     * Writes the four root fields in RESPONSE_FIELDS order. Each index used here must point at the
     * field of the same name in the companion array.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each edge is written as a nested object through its own marshaller; because the list
            // type is non-nullable, no null items reach the writer.
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            // The index entries are nullable Ints and are passed through unchanged, so a list such
            // as [3, null] is written as both entries. A null index list skips the forEach.
            writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeInt(it) }
            }
            writer.writeInt(RESPONSE_FIELDS[3], totalCount)
        }
    }
  
    /**
     * One recommended user. Only __typename and id are required; every other property may be null
     * and mirrors an optional field in RESPONSE_FIELDS.
     */
    data class Edge(
        val __typename: String = "RecommendedUser",
        val id: Int,
        val userGuid: String?,
        val teamName: String?,
        val profilePic: List<ProfilePic?>?,
        val officialTick: List<OfficialTick?>?,
        val userType: UserType?,
        val connectionStatus: MyConnectionStatus?,
        val reason: String?,
        val skillScoreTotal: SkillScoreTotal?,
        val channelInfo: ChannelInfo?
    ) {
        /**
         * Writes the eleven Edge fields in the same order as RESPONSE_FIELDS, delegating nested
         * lists and objects to their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], userGuid)
                writer.writeString(RESPONSE_FIELDS[3], teamName)
                // A null ProfilePic entry inside the list is written as a null object, because
                // it?.marshaller() yields null.
                writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                // Enums are sent as their rawValue strings, and a null enum becomes a null string.
                // Reading reverses this in invoke.
                writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[8], reason)
                // A missing skill score or channel passes a null marshaller, which writes the
                // field as null.
                writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument of each field marks it as optional. Only __typename and id are
             * marked false here, which matches the two non-null constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null),
                ResponseField.forList("profilePic", "profilePic", null, true, null),
                ResponseField.forList("officialTick", "officialTick", null, true, null),
                ResponseField.forEnum("userType", "userType", null, true, null),
                ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
                ResponseField.forString("reason", "reason", null, true, null),
                ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
                ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
            )

            /**
             * Adapts invoke to Apollo's ResponseFieldMapper interface so that callers can hand
             * Edge parsing to the library.
             */
            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper<Edge> { reader ->
                invoke(reader)
            }

            /**
             * Builds an Edge from the reader field by field. A missing __typename or id throws a
             * NullPointerException from !!, while the optional fields simply stay null. Enum
             * strings go through safeValueOf only when they are present; a null string leaves the
             * property null.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    userGuid = reader.readString(RESPONSE_FIELDS[2]),
                    teamName = reader.readString(RESPONSE_FIELDS[3]),
                    profilePic = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            ProfilePic.invoke(
                                reader
                            )
                        }
                    },
                    officialTick = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            OfficialTick.invoke(
                                reader
                            )
                        }
                    },
                    userType = reader.readString(RESPONSE_FIELDS[6])?.run { UserType.safeValueOf(this) },
                    connectionStatus = reader.readString(RESPONSE_FIELDS[7])?.run { MyConnectionStatus.safeValueOf(this) },
                    reason = reader.readString(RESPONSE_FIELDS[8]),
                    skillScoreTotal = reader.readObject(RESPONSE_FIELDS[9]) { reader ->
                        SkillScoreTotal.invoke(
                            reader
                        )
                    },
                    channelInfo = reader.readObject(RESPONSE_FIELDS[10]) { reader ->
                        ChannelInfo.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * Chat channel attached to an edge. All three fields are required, so a partially filled
     * channel object cannot be read.
     */
    data class ChannelInfo(
        val __typename: String = "ChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        /**
         * Writes the channel URL and the customType rawValue after the typename.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], channelUrl)
                writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum("customType", "customType", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper<ChannelInfo> { reader ->
                invoke(reader)
            }
          
            /**
             * customType is forced with !! before conversion, so a null type throws instead of
             * producing a ChannelInfo.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                return ChannelInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                )
            }
        }
    }

    /**
     * Image reference typed Artwork that holds a single required src string.
     */
    data class ProfilePic(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper<ProfilePic> { reader ->
                invoke(reader)
            }
          
            /**
             * Both fields are forced with !!, so an item that lacks src fails the whole edges
             * read.
             */
            operator fun invoke(reader: ResponseReader): ProfilePic {
                return ProfilePic(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Shares the shape of ProfilePic, with Artwork as the typename and a required src, but is a
     * separate class used for the officialTick list.
     */
    data class OfficialTick(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper<OfficialTick> { reader ->
                invoke(reader)
            }
          
            /**
             * Reads the typename and src with !!, the same way ProfilePic does.
             */
            operator fun invoke(reader: ResponseReader): OfficialTick {
                return OfficialTick(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Wrapper around a nullable total score; the wrapper object itself is optional on Edge.
     */
    data class SkillScoreTotal(
        val __typename: String = "SkillScoreTotal",
        val totalScore: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null totalScore is written as null rather than being left out.
                writer.writeInt(RESPONSE_FIELDS[1], totalScore)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalScore", "totalScore", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper<SkillScoreTotal> { reader ->
                invoke(reader)
            }

            /**
             * Only the typename is required; totalScore is read as Int? and may be null.
             */
            operator fun invoke(reader: ResponseReader): SkillScoreTotal {
                return SkillScoreTotal(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    totalScore = reader.readInt(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        /**
         * edges is marked non-optional, whereas index and totalCount may be absent. The reading
         * code in invoke enforces this split.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("edges", "edges", null, false, null),
            ResponseField.forList("index", "index", null, true, null),
            ResponseField.forInt("totalCount", "totalCount", null, true, null)
        )

        /**
         * GraphQL text of the fragment. trimMargin removes everything up to and including each
         * leading pipe, so the query has clean indentation. The selections must stay in step with
         * every RESPONSE_FIELDS array in this file, or reads will look up fields that the query
         * never requested.
         */
        val FRAGMENT_DEFINITION: String = """fragment GRecommendedProfile on RecommendedUsers {
  |  __typename
  |  edges {
  |    __typename
  |    id
  |    userGuid
  |    teamName
  |    profilePic {
  |      __typename
  |      src
  |    }
  |    officialTick {
  |      __typename
  |      src
  |    }
  |    userType
  |    connectionStatus
  |    reason
  |    skillScoreTotal {
  |      __typename
  |      totalScore
  |    }
  |    channelInfo {
  |      __typename
  |      channelUrl
  |      customType
  |    }
  |  }
  |  index
  |  totalCount
  |}""".trimMargin()

        /**
         * Entry point for Apollo to parse this fragment from a response.
         */
        fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = ResponseFieldMapper<GRecommendedProfile> { reader ->
            invoke(reader)
        }
      
        /**
         * The edges list is forced twice: !! fails when the list is null, and map { it!! } fails
         * on any null element. For example, a response with edges [edgeA, null] throws instead of
         * returning one edge. Null entries in index, by contrast, are kept as they are.
         */
        operator fun invoke(reader: ResponseReader): GRecommendedProfile {
            return GRecommendedProfile(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                edges = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Edge.invoke(
                            reader
                        )
                    }
                }!!.map { it!! },
                index = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readInt()
                },
                totalCount = reader.readInt(RESPONSE_FIELDS[3])
            )
        }
    }
}
