/*
 * A ViewState with no binding: getBinding returns null, the active flag is fixed at construction,
 * and toString prints Empty{Active} or Empty{New}.
 */
package o;

final class EmptyViewState implements ViewState {
  private final boolean active;

  public EmptyViewState(final boolean active) {
    this.active = active;
  }

  @Override public StateBinding getBinding() {
    return null;
  }

  @Override public boolean isActive() {
    return this.active;
  }

  @Override public String toString() {
    return new StringBuilder("Empty{")
        .append(isActive() ? "Active" : "New")
        .append('}')
        .toString();
  }
}
