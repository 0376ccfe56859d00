package common

/** A component of a plug-in, whose items the core client's database keeps apart; named only as a type. */
interface ComponentKey

/** An item that a plug-in keeps in the core client's database; named only as a type. */
interface Item

/** A request that a plug-in sends through the core client's network client; named only as a type. */
interface Request
