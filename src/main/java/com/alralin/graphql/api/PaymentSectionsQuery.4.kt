package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    companion object

    /**
     * Shape read when the concrete GraphQL type carries wallet flags. It shares every field with
     * AsUPIDetails except slots 4 and 5.
     */
    class AsWalletDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork2?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health1?
    ) {

        companion object {
            /**
             * Index order is a contract: invoke, marshaller and the slot numbers all address
             * fields by position, so reordering here without updating both silently pairs values
             * with the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(10)
                // The fourth argument is Apollo's optional flag; only __typename, name and code
                // are non-optional, which is why invoke asserts those three with !!.
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forString("name", "name", null, false, null)
                fields[2] = ResponseField.forString("code", "code", null, false, null)
                fields[3] = ResponseField.forObject("artwork", "artwork", null, true, null)
                fields[4] = ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null)
                fields[5] = ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null)
                fields[6] = ResponseField.forString("errorMessage", "errorMessage", null, true, null)
                fields[7] = ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null)
                fields[8] = ResponseField.forString("promotionText", "promotionText", null, true, null)
                fields[9] = ResponseField.forObject("health", "health", null, true, null)
                // requireNoNulls throws IllegalArgumentException if any of the ten slots was left
                // unset, so adding a field means raising the array size and filling the new index.
                RESPONSE_FIELDS = fields.requireNoNulls()
            }

            /**
             * Builds an instance from one response object, reading fields in RESPONSE_FIELDS
             * order.
             */
            fun invoke(reader: ResponseReader): AsWalletDetails {
                // A null for any of the first three fields throws NullPointerException here and
                // aborts parsing the whole object.
                val typename = reader.readString(AsWalletDetails.RESPONSE_FIELDS[0])!!
                val name = reader.readString(AsWalletDetails.RESPONSE_FIELDS[1])!!
                val code = reader.readString(AsWalletDetails.RESPONSE_FIELDS[2])!!
                // A null artwork stays null; the nested reader runs only when the object is
                // present.
                val artwork = reader.readObject(AsWalletDetails.RESPONSE_FIELDS[3]) { reader -> Artwork2.invoke(reader) }
                val isLinkable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[4])
                val isRechargeable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(AsWalletDetails.RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[7])
                val promotionText = reader.readString(AsWalletDetails.RESPONSE_FIELDS[8])
                val health = reader.readObject(AsWalletDetails.RESPONSE_FIELDS[9]) { reader -> Health1.invoke(reader) }
                return AsWalletDetails(typename, name, code, artwork, isLinkable, isRechargeable, errorMessage, isAvailable, promotionText, health)
            }
        }

        /**
         * Writes the same ten fields in the same order as RESPONSE_FIELDS, mirroring invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[0], this@AsWalletDetails.__typename)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[1], this@AsWalletDetails.name)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[2], this@AsWalletDetails.code)
                    // Nested objects are written through their own marshaller, or as null, so
                    // reading back yields the same shape.
                    writer.writeObject(AsWalletDetails.RESPONSE_FIELDS[3], if (this@AsWalletDetails.artwork != null) this@AsWalletDetails.artwork!!.marshaller() else null)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[4], this@AsWalletDetails.isLinkable)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[5], this@AsWalletDetails.isRechargeable)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[6], this@AsWalletDetails.errorMessage)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[7], this@AsWalletDetails.isAvailable)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[8], this@AsWalletDetails.promotionText)
                    writer.writeObject(AsWalletDetails.RESPONSE_FIELDS[9], if (this@AsWalletDetails.health != null) this@AsWalletDetails.health!!.marshaller() else null)
                }
            }
        }

        /**
         * Two instances are equal only if all ten fields match, including nested objects and
         * nulls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsWalletDetails) {
                return false
            }
            val walletDetails = other as AsWalletDetails
            if (this.__typename != walletDetails.__typename) {
                return false
            }
            if (this.name != walletDetails.name) {
                return false
            }
            if (this.code != walletDetails.code) {
                return false
            }
            if (this.artwork != walletDetails.artwork) {
                return false
            }
            if (this.isLinkable != walletDetails.isLinkable) {
                return false
            }
            if (this.isRechargeable != walletDetails.isRechargeable) {
                return false
            }
            if (this.errorMessage != walletDetails.errorMessage) {
                return false
            }
            if (this.isAvailable != walletDetails.isAvailable) {
                return false
            }
            if (this.promotionText != walletDetails.promotionText) {
                return false
            }
             return if (this.health != walletDetails.health) false else true
        }

        /**
         * Covers the same ten fields as equals, so equal objects always hash alike; keep the two
         * in step when fields change.
         */
        override fun hashCode(): Int {
            val typenameHash = this.__typename.hashCode()
            val nameHash = this.name.hashCode()
            val codeHash = this.code.hashCode()
            val artwork = this.artwork
            val artworkHash = if (artwork == null) 0 else artwork.hashCode()
            val isLinkable = this.isLinkable
            val isLinkableHash = if (isLinkable == null) 0 else isLinkable.hashCode()
            val isRechargeable = this.isRechargeable
            val isRechargeableHash = if (isRechargeable == null) 0 else isRechargeable.hashCode()
            val errorMessage = this.errorMessage
            val errorMessageHash = if (errorMessage == null) 0 else errorMessage.hashCode()
            val isAvailable = this.isAvailable
            val isAvailableHash = if (isAvailable == null) 0 else isAvailable.hashCode()
            val promotionText = this.promotionText
            val promotionTextHash = if (promotionText == null) 0 else promotionText.hashCode()
            val health = this.health
            // Standard 31-multiplier fold in field order. With two fields of hashes 2 and 3 it
            // gives 31*2+3=65. Here __typename ends up weighted by 31^9, and Int overflow wraps
            // silently. A null field adds 0 but still shifts the earlier terms.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * typenameHash + nameHash) + codeHash) + artworkHash) + isLinkableHash) + isRechargeableHash) + errorMessageHash) + isAvailableHash) + promotionTextHash) + if (health == null) 0 else health.hashCode()
        }

        /**
         * StringBuilder.append prints null fields as "null", so every field appears in the output
         * whether set or not.
         */
        override fun toString(): String {
            return StringBuilder("AsWalletDetails(__typename=").append(this.__typename).append(", name=").append(this.name).append(", code=").append(this.code).append(", artwork=").append(this.artwork).append(", isLinkable=").append(this.isLinkable).append(", isRechargeable=").append(this.isRechargeable).append(", errorMessage=").append(this.errorMessage).append(", isAvailable=").append(this.isAvailable).append(", promotionText=").append(this.promotionText).append(", health=").append(this.health).append(")").toString()
        }
    }

    /**
     * Counterpart of AsWalletDetails. Slots 4 and 5 hold appName and vpa, both strings, instead of
     * the two booleans.
     */
    class AsUPIDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork3?,
        val appName: String?,
        val vpa: String?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health2?
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(10)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forString("name", "name", null, false, null)
                fields[2] = ResponseField.forString("code", "code", null, false, null)
                fields[3] = ResponseField.forObject("artwork", "artwork", null, true, null)
                // Slots 4 and 5 differ from AsWalletDetails in name and type, so the two
                // RESPONSE_FIELDS arrays must not be shared.
                fields[4] = ResponseField.forString("appName", "appName", null, true, null)
                fields[5] = ResponseField.forString("vpa", "vpa", null, true, null)
                fields[6] = ResponseField.forString("errorMessage", "errorMessage", null, true, null)
                fields[7] = ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null)
                fields[8] = ResponseField.forString("promotionText", "promotionText", null, true, null)
                fields[9] = ResponseField.forObject("health", "health", null, true, null)
                // Throws if any slot is unset; the array size must match the number of fields.
                RESPONSE_FIELDS = fields.requireNoNulls()
            }

            fun invoke(reader: ResponseReader): AsUPIDetails {
                // Missing __typename, name or code throws NullPointerException, as these fields
                // are declared non-optional.
                val typename = reader.readString(AsUPIDetails.RESPONSE_FIELDS[0])!!
                val name = reader.readString(AsUPIDetails.RESPONSE_FIELDS[1])!!
                val code = reader.readString(AsUPIDetails.RESPONSE_FIELDS[2])!!
                val artwork = reader.readObject(AsUPIDetails.RESPONSE_FIELDS[3]) { reader -> Artwork3.invoke(reader) }
                val appName = reader.readString(AsUPIDetails.RESPONSE_FIELDS[4])
                val vpa = reader.readString(AsUPIDetails.RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(AsUPIDetails.RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(AsUPIDetails.RESPONSE_FIELDS[7])
                val promotionText = reader.readString(AsUPIDetails.RESPONSE_FIELDS[8])
                val health = reader.readObject(AsUPIDetails.RESPONSE_FIELDS[9]) { reader -> Health2.invoke(reader) }
                return AsUPIDetails(typename, name, code, artwork, appName, vpa, errorMessage, isAvailable, promotionText, health)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[0], this@AsUPIDetails.__typename)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[1], this@AsUPIDetails.name)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[2], this@AsUPIDetails.code)
                    // A null artwork is written as a null object rather than skipped.
                    writer.writeObject(AsUPIDetails.RESPONSE_FIELDS[3], if (this@AsUPIDetails.artwork != null) this@AsUPIDetails.artwork!!.marshaller() else null)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[4], this@AsUPIDetails.appName)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[5], this@AsUPIDetails.vpa)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[6], this@AsUPIDetails.errorMessage)
                    writer.writeBoolean(AsUPIDetails.RESPONSE_FIELDS[7], this@AsUPIDetails.isAvailable)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[8], this@AsUPIDetails.promotionText)
                    writer.writeObject(AsUPIDetails.RESPONSE_FIELDS[9], if (this@AsUPIDetails.health != null) this@AsUPIDetails.health!!.marshaller() else null)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsUPIDetails) {
                return false
            }
            val uPIDetails = other as AsUPIDetails
            if (this.__typename != uPIDetails.__typename) {
                return false
            }
            if (this.name != uPIDetails.name) {
                return false
            }
            if (this.code != uPIDetails.code) {
                return false
            }
            if (this.artwork != uPIDetails.artwork) {
                return false
            }
            if (this.appName != uPIDetails.appName) {
                return false
            }
            if (this.vpa != uPIDetails.vpa) {
                return false
            }
            if (this.errorMessage != uPIDetails.errorMessage) {
                return false
            }
            if (this.isAvailable != uPIDetails.isAvailable) {
                return false
            }
            if (this.promotionText != uPIDetails.promotionText) {
                return false
            }
             return if (this.health != uPIDetails.health) false else true
        }

        override fun hashCode(): Int {
            val typenameHash = this.__typename.hashCode()
            val nameHash = this.name.hashCode()
            val codeHash = this.code.hashCode()
            val artwork = this.artwork
            val artworkHash = if (artwork == null) 0 else artwork.hashCode()
            val appName = this.appName
            val appNameHash = if (appName == null) 0 else appName.hashCode()
            val vpa = this.vpa
            val vpaHash = if (vpa == null) 0 else vpa.hashCode()
            val errorMessage = this.errorMessage
            val errorMessageHash = if (errorMessage == null) 0 else errorMessage.hashCode()
            val isAvailable = this.isAvailable
            val isAvailableHash = if (isAvailable == null) 0 else isAvailable.hashCode()
            val promotionText = this.promotionText
            val promotionTextHash = if (promotionText == null) 0 else promotionText.hashCode()
            val health = this.health
            // Same fold as AsWalletDetails.hashCode, with appName and vpa in slots 4 and 5.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * typenameHash + nameHash) + codeHash) + artworkHash) + appNameHash) + vpaHash) + errorMessageHash) + isAvailableHash) + promotionTextHash) + if (health == null) 0 else health.hashCode()
        }

        /**
         * Null appName, vpa and other optional fields print as "null".
         */
        override fun toString(): String {
            return StringBuilder("AsUPIDetails(__typename=").append(this.__typename).append(", name=").append(this.name).append(", code=").append(this.code).append(", artwork=").append(this.artwork).append(", appName=").append(this.appName).append(", vpa=").append(this.vpa).append(", errorMessage=").append(this.errorMessage).append(", isAvailable=").append(this.isAvailable).append(", promotionText=").append(this.promotionText).append(", health=").append(this.health).append(")").toString()
        }
    }
}
