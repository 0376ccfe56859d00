/*
 * Creates a Solver through SolverFactory each time it is invoked.
 */
package o

object SolverProvider : () -> Solver {
  override fun invoke(): Solver {
      return SolverFactory.create()
   }
}
