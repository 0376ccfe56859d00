package com.alralin.commons.cards

enum class CardCategoryEnum {
    CREDIT,
    DEBIT,
    UNKNOWN;

    companion object {
        /** The category of that raw value, UNKNOWN for any other. */
        fun getObject(rawValue: String?): CardCategoryEnum = values().firstOrNull { it.name == rawValue } ?: UNKNOWN
    }
}
