package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery(
	val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

	data class Squad2(
			val __typename: String = "Squad",
	val squadColorPalette: String?,
	val id: Int,
	val name: String,
	val shortName: String,
	val flag: List<Flag2>,
	val flagWithName: List<FlagWithName2>,
	val fullName: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
					writer.writeInt(RESPONSE_FIELDS[2], id)
					writer.writeString(RESPONSE_FIELDS[3], name)
					writer.writeString(RESPONSE_FIELDS[4], shortName)
					writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
						value?.forEach {
							listItemWriter.writeObject(it.marshaller())
						}
					}
					writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
						value?.forEach {
							listItemWriter.writeObject(it.marshaller())
						}
					}
					writer.writeString(RESPONSE_FIELDS[7], fullName)
				}
		}

		companion object {
			/**
			 * marshaller and invoke both address fields by position in this array, so reordering
			 * or inserting an entry shifts every index. The fourth argument marks a field as
			 * nullable; only squadColorPalette and fullName are.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
			ResponseField.forInt("id", "id", null, false, null),
			ResponseField.forString("name", "name", null, false, null),
			ResponseField.forString("shortName", "shortName", null, false, null),
			ResponseField.forList("flag", "flag", null, false, null),
			ResponseField.forList("flagWithName", "flagWithName", null, false, null),
			ResponseField.forString("fullName", "fullName", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Squad2 = with(reader) {
				// The typename comes from the response, not from the "Squad" default, and a
				// missing value throws NullPointerException.
				val __typename = readString(Squad2.RESPONSE_FIELDS[0])!!
				val squadColorPalette = readString(Squad2.RESPONSE_FIELDS[1])
				val id = readInt(Squad2.RESPONSE_FIELDS[2])!!
				val name = readString(Squad2.RESPONSE_FIELDS[3])!!
				val shortName = readString(Squad2.RESPONSE_FIELDS[4])!!
				// Both the list and each element are forced non-null, so a missing flag list or a
				// null entry throws rather than yielding a Squad2 with gaps.
				val flag = readList<Flag2>(Squad2.RESPONSE_FIELDS[5]) { reader ->
					reader.readObject<Flag2> { reader ->
						Flag2(reader)
					}
				}!!.map { it!! }
				val flagWithName = readList<FlagWithName2>(Squad2.RESPONSE_FIELDS[6]) { reader ->
					reader.readObject<FlagWithName2> { reader ->
						FlagWithName2(reader)
					}
				}!!.map { it!! }
				val fullName = readString(Squad2.RESPONSE_FIELDS[7])
				Squad2(
						__typename = __typename,
						squadColorPalette = squadColorPalette,
						id = id,
						name = name,
						shortName = shortName,
						flag = flag,
						flagWithName = flagWithName,
						fullName = fullName
						)
			}


			/**
			 * Same result as invoke, for callers that need a ResponseFieldMapper.
			 */
			fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { Squad2(it) }

		}
	}

	data class SuggestedTours(
			val __typename: String = "SuggestedTours",
	val tours: List<Tour2?>?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
						value?.forEach {
							// A null tour is still written as a null object, so list length and
							// positions survive a write and read.
							listItemWriter.writeObject(it?.marshaller())
						}
					}
				}
		}

		companion object {
			/**
			 * Unlike the Squad2 lists, tours is nullable here, so an absent list is accepted.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forList("tours", "tours", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): SuggestedTours = with(reader) {
				val __typename = readString(SuggestedTours.RESPONSE_FIELDS[0])!!
				// No non-null forcing here: an absent list stays null and null entries keep their
				// places.
				val tours = readList<Tour2>(SuggestedTours.RESPONSE_FIELDS[1]) { reader ->
					reader.readObject<Tour2> { reader ->
						Tour2(reader)
					}
				}
				SuggestedTours(
						__typename = __typename,
						tours = tours
						)
			}


			fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { SuggestedTours(it) }

		}
	}

	data class Tour(
			val __typename: String = "Tour",
	val id: Int,
	val name: String,
	val slug: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					writer.writeString(RESPONSE_FIELDS[2], name)
					writer.writeString(RESPONSE_FIELDS[3], slug)
				}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forInt("id", "id", null, false, null),
			ResponseField.forString("name", "name", null, false, null),
			ResponseField.forString("slug", "slug", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Tour = with(reader) {
				val __typename = readString(Tour.RESPONSE_FIELDS[0])!!
				// id, name and slug are all required; any missing value throws instead of building
				// a Tour.
				val id = readInt(Tour.RESPONSE_FIELDS[1])!!
				val name = readString(Tour.RESPONSE_FIELDS[2])!!
				val slug = readString(Tour.RESPONSE_FIELDS[3])!!
				Tour(
						__typename = __typename,
						id = id,
						name = name,
						slug = slug
						)
			}


			fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { Tour(it) }

		}
	}

}
