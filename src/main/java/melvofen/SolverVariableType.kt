package melvofen

/**
 * What melvofen/SolverVariableTypeFactory makes with no argument; named only as a type.
 */
class SolverVariableType
