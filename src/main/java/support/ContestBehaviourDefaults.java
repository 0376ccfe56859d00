package support;

/** The contest behaviour a mapped contest starts with. */
public enum ContestBehaviourDefaults {
    DEFAULT
}
