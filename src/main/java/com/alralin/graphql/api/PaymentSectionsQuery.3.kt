package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory

// This file shows part of the class PaymentSectionsQuery: the card-details and
// net-banking-banks result types, with their field lists, readers, marshallers,
// equality, hashing and text output. The parts below are declared elsewhere:
//   class Artwork1
//   class Expiry
//   class Health
//   class Type
public class PaymentSectionsQuery : Query<Data, Data, Operation.Variables> {
  public companion object

  /**
   * Card-details result type. __typename carries the GraphQL type name the server sent.
   */
  public class AsCardDetails(
    public val __typename: String,
    public val cardNumber: String,
    public val category: CardCategory,
    public val token: String,
    public val expiry: Expiry,
    public val issuer: String?,
    public val type: Type,
    public val nickname: String?,
    public val nameOnCard: String?,
    public val isAvailable: Boolean?,
    public val errorMessage: String?,
    public val promotionText: String?,
    public val health: Health?
  ) {
    /**
     * Each value is written to the same index invoke reads it from, so the output parses back into
     * an equal object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }
    
    /**
     * Every field is compared, including __typename. A field added here must also go into
     * hashCode, so that equal objects keep equal hashes.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsCardDetails) return false
      if (__typename != other.__typename) return false
      if (cardNumber != other.cardNumber) return false
      if (category != other.category) return false
      if (token != other.token) return false
      if (expiry != other.expiry) return false
      if (issuer != other.issuer) return false
      if (type != other.type) return false
      if (nickname != other.nickname) return false
      if (nameOnCard != other.nameOnCard) return false
      if (isAvailable != other.isAvailable) return false
      if (errorMessage != other.errorMessage) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }
    
    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null field adds 0. Int
     * overflow wraps, which does no harm to a hash. For example, h = 2 and a next field hashing to
     * 5 give 2*31 + 5 = 67.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + cardNumber.hashCode()
      result = result * 31 + category.hashCode()
      result = result * 31 + token.hashCode()
      result = result * 31 + expiry.hashCode()
      result = result * 31 + (issuer?.hashCode() ?: 0)
      result = result * 31 + type.hashCode()
      result = result * 31 + (nickname?.hashCode() ?: 0)
      result = result * 31 + (nameOnCard?.hashCode() ?: 0)
      result = result * 31 + (isAvailable?.hashCode() ?: 0)
      result = result * 31 + (errorMessage?.hashCode() ?: 0)
      result = result * 31 + (promotionText?.hashCode() ?: 0)
      result = result * 31 + (health?.hashCode() ?: 0)
      return result
    }
    
    public override fun toString(): String = """AsCardDetails(__typename=$__typename, cardNumber=$cardNumber, category=$category, token=$token, expiry=$expiry, issuer=$issuer, type=$type, nickname=$nickname, nameOnCard=$nameOnCard, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, health=$health)"""
    
    public companion object {
      /**
       * Position is the contract here: the marshaller and invoke look fields up by index, so
       * adding, removing or reordering an entry means updating both, or values land under the
       * wrong name. The fourth argument marks whether the field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )
      
      /**
       * Fields are read in RESPONSE_FIELDS order. Each field declared non-null is forced with !!,
       * so a response missing one throws instead of yielding a partial object.
       */
      public operator fun invoke(reader: ResponseReader): AsCardDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        // category travels as its raw string. The marshaller writes category.rawValue, so a
        // written object reads back to the same value.
        val category = CardCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val token = readString(RESPONSE_FIELDS[3])!!
        // expiry and type are nested objects, each parsed by its own reader. Both are required,
        // unlike health.
        val expiry = readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
          Expiry(reader)
        }!!
        val issuer = readString(RESPONSE_FIELDS[5])
        val type = readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
          Type(reader)
        }!!
        val nickname = readString(RESPONSE_FIELDS[7])
        val nameOnCard = readString(RESPONSE_FIELDS[8])
        // isAvailable has three states, and null is kept apart from false.
        val isAvailable = readBoolean(RESPONSE_FIELDS[9])
        val errorMessage = readString(RESPONSE_FIELDS[10])
        val promotionText = readString(RESPONSE_FIELDS[11])
        // health is optional. When it is absent it stays null, and the marshaller then writes null
        // for it.
        val health = readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
          Health(reader)
        }
        AsCardDetails(
          __typename = __typename,
          cardNumber = cardNumber,
          category = category,
          token = token,
          expiry = expiry,
          issuer = issuer,
          type = type,
          nickname = nickname,
          nameOnCard = nameOnCard,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }
  
  /**
   * Net-banking bank result type. Like the card type, it keeps __typename as received.
   */
  public class AsNetbankingBanks(
    public val __typename: String,
    public val name: String,
    public val code: String,
    public val bankType: BankType,
    public val artwork: Artwork1?,
    public val errorMessage: String?,
    public val isAvailable: Boolean?,
    public val promotionText: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      // artwork is optional, and null is written as a null object.
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }
    
    /**
     * The comparison must cover the same fields as hashCode so that the two stay consistent.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsNetbankingBanks) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (bankType != other.bankType) return false
      if (artwork != other.artwork) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      return true
    }
    
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + name.hashCode()
      result = result * 31 + code.hashCode()
      result = result * 31 + bankType.hashCode()
      result = result * 31 + (artwork?.hashCode() ?: 0)
      result = result * 31 + (errorMessage?.hashCode() ?: 0)
      result = result * 31 + (isAvailable?.hashCode() ?: 0)
      result = result * 31 + (promotionText?.hashCode() ?: 0)
      return result
    }
    
    public override fun toString(): String = """AsNetbankingBanks(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"""
    
    public companion object {
      /**
       * The same index contract as the card fields applies here. marshaller and invoke must follow
       * this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )
      
      /**
       * The required name, code and bankType fields are forced with !!, so they throw if absent.
       * artwork, errorMessage, isAvailable and promotionText may come back null.
       */
      public operator fun invoke(reader: ResponseReader): AsNetbankingBanks = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        // bankType is written as rawValue and read back through safeValueOf, the same round trip
        // category uses.
        val bankType = BankType.Companion.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val artwork = readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
          Artwork1(reader)
        }
        val errorMessage = readString(RESPONSE_FIELDS[5])
        val isAvailable = readBoolean(RESPONSE_FIELDS[6])
        val promotionText = readString(RESPONSE_FIELDS[7])
        AsNetbankingBanks(
          __typename = __typename,
          name = name,
          code = code,
          bankType = bankType,
          artwork = artwork,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText
        )
      }
    }
  }
}
