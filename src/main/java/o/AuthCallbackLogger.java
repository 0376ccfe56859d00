/*
 * Auth result listener that only logs which callback fired, under a fixed tag, and ignores the
 * bundle or error passed in.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public class AuthCallbackLogger implements AuthResultListener {
   private static final String TAG = "by";

   @Override
   public void onSuccess(Bundle bundle) {
      DebugLog.log(TAG, "onSuccess");
   }

   @Override
   public void onCancel(Bundle bundle) {
      DebugLog.log(TAG, "onCancel");
   }

   @Override
   public void onError(AuthError error) {
      DebugLog.log(TAG, "onError");
   }

   /**
    * The untyped overloads cast and forward to the typed handlers, so an argument of the wrong
    * type throws ClassCastException.
    */
   @Override
   public void onSuccess(Object result) {
      onSuccess((Bundle) result);
   }

   @Override
   public void onError(Object error) {
      onError((AuthError) error);
   }
}
