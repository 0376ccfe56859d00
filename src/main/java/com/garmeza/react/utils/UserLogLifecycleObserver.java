/*
 * Lifecycle observer that writes one log line per lifecycle callback, made of the given class
 * name, "::" and the callback's name. Once it is added to a Lifecycle, androidx calls the
 * annotated methods as the owner moves through create, start, resume, pause, stop and destroy.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import shared.UserLogger;

public final class UserLogLifecycleObserver implements LifecycleObserver {
   /**
    * Prefix for every message; for example, "HomeScreen" gives "HomeScreen::onResume".
    */
   private final String className;
   /**
    * May be null, and then every callback logs nothing.
    */
   private final UserLogger logger;
   public UserLogLifecycleObserver(String className, UserLogger logger) {
      this.className = className;
      this.logger = logger;
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   final public void onCreate() {
      // The field is read into a local before the null check; the same pattern repeats in each
      // callback below.
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onCreate");
      }
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   final public void onStart() {
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onStart");
      }
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   final public void onResume() {
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onResume");
      }
   }
   /**
    * Pause and stop come in reverse order to resume and start, so the log shows nested pairs.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   final public void onPause() {
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onPause");
      }
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   final public void onStop() {
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onStop");
      }
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   final public void onDestroy() {
      UserLogger logger = this.logger;
      if (logger != null) {
         logger.log(className + "::onDestroy");
      }
   }
}
