package com.alralin.commons.cards

/** The consent a card needs before it is saved as a token. */
enum class ConsentType {
    NONE,
    IMPLICIT,
    EXPLICIT;

    companion object {
        /** The constant of that exact name, or null. */
        fun safeValueOf(name: String): ConsentType? = values().firstOrNull { it.name == name }
    }
}
