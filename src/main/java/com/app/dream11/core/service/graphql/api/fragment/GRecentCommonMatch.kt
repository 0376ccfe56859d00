/*
 * Converts one GraphQL fragment about a match, with its squads, two team summaries and tour,
 * between a typed Kotlin object tree and Apollo's response reader and writer. For reading, each
 * class's companion `invoke` reads its fields in the order of its private `RESPONSE_FIELDS` array
 * and passes each nested object's reader to that object's own companion `invoke`. For writing,
 * each `marshaller` writes the same fields at the same array indices, and nested objects and list
 * items go through their own `marshaller`. Every field is declared non-nullable, and reads force
 * each value with `!!`, so a null anywhere in the tree fails the whole read. `FRAGMENT_DEFINITION`
 * holds the query text, and its selections mirror the field arrays one for one.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Root value of the fragment. All properties are non-null. The `__typename` default applies only
 * when the class is built by hand, because the companion `invoke` always passes the value it read.
 */
data class GRecentCommonMatch(
    public val __typename: String = "RecentCommonMatch",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val slug: String,
    public val displayName: String,
    public val squads: List<Squad>,
    public val roundResult: String,
    public val youTeamSummary: YouTeamSummary,
    public val oppTeamSummary: OppTeamSummary,
    public val tour: Tour,
) {
    /**
     * The returned marshaller writes nothing until the writer runs its callback. It then writes
     * the eleven fields at indices 0 to 10, in the same order the companion `invoke` reads them.
     * Each index must match the descriptor's type, for example `writeInt` with the `forInt` entry
     * at index 1.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The cast is needed because `writeCustom` takes a `CustomTypeField`. It holds only while
        // index 3 is the entry built with `forCustomType` and `CustomType.DATE`. If the array is
        // reordered so a plain field sits there, this line throws `ClassCastException`.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], slug)
        writer.writeString(RESPONSE_FIELDS[5], displayName)
        // The lambda receives the list as a nullable value. `value?.forEach` writes each `Squad`
        // as an object through its own marshaller, so a two-squad list produces two nested object
        // writes.
        writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[7], roundResult)
        // The two summaries and the tour are written as nested objects by handing the writer each
        // child's marshaller, which writes that child's own field array.
        writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
    }

    /**
     * One squad entry in the `squads` list. It holds a list of flag artworks and a short name.
     */
    public data class Squad(
        public val __typename: String = "BasicSquad",
        public val flag: List<Flag>,
        public val shortName: String,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes each `Flag` as a nested object in list order. The descriptor at index 1 is
            // the plain `forList` entry, matching the `flag` selection in the fragment text.
            writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[2], shortName)
        }

        public companion object {
            /**
             * This array is private to `Squad`, so index 1 here is `flag` and is unrelated to
             * index 1 of the root array. `marshaller` and `invoke` in this class both depend on
             * this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * Reads the three fields in array order. A null returned for any of them throws
             * `NullPointerException` through `!!`.
             */
            public operator fun invoke(reader: ResponseReader): Squad {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element is read as an object and passed to `Flag`'s companion
                // `invoke`. The trailing `map { it!! }` forces every element, so a list read as
                // `[flagA, null]` fails at the second element instead of producing a shorter list.
                val flag = reader.readList<Flag>(RESPONSE_FIELDS[1]) {
                    it.readObject<Flag> { Flag(it) }
                }!!.map { it!! }
                val shortName = reader.readString(RESPONSE_FIELDS[2])!!
                return Squad(
                    __typename = __typename,
                    flag = flag,
                    shortName = shortName
                )
            }

            /**
             * Wraps `invoke` as a `ResponseFieldMapper`, so code that expects a mapper can parse a
             * `Squad` from a reader.
             */
            public fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Artwork entry with only a `src` string, which is read and written as is without any parsing.
     */
    public data class Flag(
        public val __typename: String = "Artwork",
        public val src: String,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required. A missing `src` throws through `!!` rather than producing
             * an empty string.
             */
            public operator fun invoke(reader: ResponseReader): Flag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag(
                    __typename = __typename,
                    src = src
                )
            }

            public fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Summary for the `youTeamSummary` selection. It has the same shape as `OppTeamSummary`, but
     * its best team is the separate class `BestUserTeam`.
     */
    public data class YouTeamSummary(
        public val __typename: String = "UserRoundTeamSummary",
        public val displayName: String,
        public val teamsCount: Int,
        public val bestUserTeam: BestUserTeam,
    ) {
        /**
         * Writes the best team as a nested object after the three scalar fields, so the writer's
         * order matches the descriptor order 0 to 3.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
            writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
                ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
            )

            /**
             * Reads the scalars first, then builds the best team from a nested reader through
             * `BestUserTeam`'s companion `invoke`.
             */
            public operator fun invoke(reader: ResponseReader): YouTeamSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val displayName = reader.readString(RESPONSE_FIELDS[1])!!
                // `readInt` returns a nullable `Int`, and `!!` turns a null count into an
                // exception rather than a default of 0.
                val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
                val bestUserTeam =
                    reader.readObject<BestUserTeam>(RESPONSE_FIELDS[3]) {
                        BestUserTeam(
                            it
                        )
                    }!!
                return YouTeamSummary(
                    __typename = __typename,
                    displayName = displayName,
                    teamsCount = teamsCount,
                    bestUserTeam = bestUserTeam
                )
            }

            public fun Mapper(): ResponseFieldMapper<YouTeamSummary> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Best team inside `YouTeamSummary`. `totalPoints` is a `Double`, so fractional point totals
     * such as 512.5 keep their exact value.
     */
    public data class BestUserTeam(
        public val __typename: String = "UserTeamPoints",
        public val id: Int,
        public val totalPoints: Double,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // Uses `writeDouble` to match the `forDouble` descriptor at index 2. Writing it as an
            // int would lose the fractional part.
            writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
            )

            /**
             * Reads the id and the point total in array order and rejects nulls through `!!`.
             */
            public operator fun invoke(reader: ResponseReader): BestUserTeam {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                return BestUserTeam(
                    __typename = __typename,
                    id = id,
                    totalPoints = totalPoints
                )
            }

            public fun Mapper(): ResponseFieldMapper<BestUserTeam> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Summary for the `oppTeamSummary` selection. It is field for field the same as
     * `YouTeamSummary`, but it is a distinct type, so the two cannot be assigned to each other.
     */
    public data class OppTeamSummary(
        public val __typename: String = "UserRoundTeamSummary",
        public val displayName: String,
        public val teamsCount: Int,
        public val bestUserTeam: BestUserTeam1,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
            writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
                ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
            )

            /**
             * Same reading sequence as `YouTeamSummary.invoke`, except that the nested best team
             * is built as `BestUserTeam1`.
             */
            public operator fun invoke(reader: ResponseReader): OppTeamSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val displayName = reader.readString(RESPONSE_FIELDS[1])!!
                val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
                val bestUserTeam =
                    reader.readObject<BestUserTeam1>(RESPONSE_FIELDS[3]) {
                        BestUserTeam1(
                            it
                        )
                    }!!
                return OppTeamSummary(
                    __typename = __typename,
                    displayName = displayName,
                    teamsCount = teamsCount,
                    bestUserTeam = bestUserTeam
                )
            }

            public fun Mapper(): ResponseFieldMapper<OppTeamSummary> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Best team inside `OppTeamSummary`. It has the same fields and the same read and write order
     * as `BestUserTeam`, but it is a separate class.
     */
    public data class BestUserTeam1(
        public val __typename: String = "UserTeamPoints",
        public val id: Int,
        public val totalPoints: Double,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
            )

            /**
             * Reads `__typename`, `id` and `totalPoints` in that order. A null in any of them
             * throws through `!!`.
             */
            public operator fun invoke(reader: ResponseReader): BestUserTeam1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                return BestUserTeam1(
                    __typename = __typename,
                    id = id,
                    totalPoints = totalPoints
                )
            }

            public fun Mapper(): ResponseFieldMapper<BestUserTeam1> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Tour reference that carries only its numeric id.
     */
    public data class Tour(
        public val __typename: String = "BasicTour",
        public val id: Int,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null)
            )

            /**
             * Builds a `Tour` from its two required fields. A null id throws rather than
             * defaulting.
             */
            public operator fun invoke(reader: ResponseReader): Tour {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                return Tour(
                    __typename = __typename,
                    id = id
                )
            }

            public fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
        }
    }

    public companion object {
        /**
         * `trimMargin` strips each line's leading whitespace up to and including the `|` marker,
         * which leaves plain GraphQL text. Adding a field means changing this text, the matching
         * `RESPONSE_FIELDS` array, the data class, and both its `marshaller` and `invoke`.
         */
        public val FRAGMENT_DEFINITION: String = """
        |fragment GRecentCommonMatch on RecentCommonMatch {
        |  __typename
        |  id
        |  name
        |  startTime
        |  slug
        |  displayName
        |  squads {
        |    __typename
        |    flag {
        |      __typename
        |      src
        |    }
        |    shortName
        |  }
        |  roundResult
        |  youTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  oppTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  tour {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()

        /**
         * The position of each entry is the contract that `marshaller` and `invoke` rely on. Index
         * 3 must stay the custom `DATE` field for the casts to succeed. Index 6 is the `squads`
         * list, and indices 8 to 10 are the nested objects.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forList("squads", "squads", null, false, null),
            ResponseField.forString("roundResult", "roundResult", null, false, null),
            ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
            ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
            ResponseField.forObject("tour", "tour", null, false, null)
        )

        /**
         * Reads the eleven root fields in array order and builds each nested object from its own
         * reader. Any null, whether a scalar, a list, a list element or an object, throws
         * `NullPointerException`, so the caller gets either a complete object or an exception.
         */
        public operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val name = reader.readString(RESPONSE_FIELDS[2])!!
            // `readCustomType` converts the raw value to a `Date` using the mapping for
            // `CustomType.DATE`, which is named in descriptor 3. The cast has the same requirement
            // as in `marshaller`.
            val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            val slug = reader.readString(RESPONSE_FIELDS[4])!!
            val displayName = reader.readString(RESPONSE_FIELDS[5])!!
            // Builds each squad from its own nested reader. `map { it!! }` then turns the list of
            // nullable squads into a non-null list and throws on the first null element.
            val squads = reader.readList<Squad>(RESPONSE_FIELDS[6]) {
                it.readObject<Squad> { Squad(it) }
            }!!.map { it!! }
            val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
            val youTeamSummary = reader.readObject<YouTeamSummary>(RESPONSE_FIELDS[8]) {
                YouTeamSummary(
                    it
                )
            }!!
            val oppTeamSummary = reader.readObject<OppTeamSummary>(RESPONSE_FIELDS[9]) {
                OppTeamSummary(
                    it
                )
            }!!
            // The tour is read last, matching index 10. The result is forced non-null like the
            // other nested objects.
            val tour = reader.readObject<Tour>(RESPONSE_FIELDS[10]) { Tour(it) }!!
            return GRecentCommonMatch(
                __typename = __typename,
                id = id,
                name = name,
                startTime = startTime,
                slug = slug,
                displayName = displayName,
                squads = squads,
                roundResult = roundResult,
                youTeamSummary = youTeamSummary,
                oppTeamSummary = oppTeamSummary,
                tour = tour
            )
        }

        /**
         * Exposes the root parse as a `ResponseFieldMapper`. Calling `map` on it runs `invoke`
         * with the given reader.
         */
        public fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> = ResponseFieldMapper {
            invoke(it)
        }
    }
}
