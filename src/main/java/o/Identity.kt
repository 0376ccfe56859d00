package o

/**
 * A value wrapped as it is (the identity functor of the functional types in o/): what
 * TransformerLambda1 and TransformerLambda3 hand back.
 */
class Identity<out A>(val value: A)
