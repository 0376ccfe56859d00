package o;

public interface isHeightWrapContent extends resetSolverVariables {
}
