/*
 * Callback contract with one no-argument method to run on completion.
 */
package core;

public interface CompletionListener {

  void onComplete();
}
