/*
 * Callback interface whose one method receives a TouchResponse.
 */
package common;

public interface TouchResponseListener {
  void onResponse(TouchResponse response);
}
