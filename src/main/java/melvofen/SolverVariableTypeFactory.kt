/*
 * Returns a new SolverVariableType each time the factory is invoked.
 */
package melvofen

object SolverVariableTypeFactory : () -> SolverVariableType {

    override fun invoke(): SolverVariableType {
        return SolverVariableType()
    }
}
