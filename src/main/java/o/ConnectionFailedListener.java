/*
 * Interface extending ConnectionCallback that adds no members of its own.
 */
package o;

public abstract interface ConnectionFailedListener
  extends ConnectionCallback
{}
