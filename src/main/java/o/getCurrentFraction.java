package o;

/** The executor a completed channel future belongs to (netty's EventExecutor under the tree's name); no file calls a member of it. */
public interface getCurrentFraction {
}
