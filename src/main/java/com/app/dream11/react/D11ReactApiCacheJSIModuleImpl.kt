/*
 * Lets JavaScript reach a device-side API cache: JavaScript first calls installApiCacheJSIModule,
 * which hands the JS runtime handle to native code, while the remaining methods forward directly
 * to the cache.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = D11ReactApiCacheJSIModuleImpl.NAME)
class D11ReactApiCacheJSIModuleImpl(
    context: ReactApplicationContext
) : ReactContextBaseJavaModule(context) {

    /**
     * Resolved on first use, so the service lookup runs only when a cache method is called.
     */
    private val apiCache by lazy {
        ServiceFactory.getInstance().getDeviceService().getApiCache()
    }

    private external fun nativeInstall(runtime: Long);

    override fun getName(): String {
        return NAME
    }

    // This is called via React Native Bridge
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installApiCacheJSIModule(): Boolean {
        val context = reactApplicationContext
        val jsContext = context.javaScriptContextHolder
        // A zero handle means no JavaScript runtime exists yet, so nothing is installed and false
        // is returned.
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get());
            return true;
        }
        return false;
    }

    fun getAll(): HashMap<String, String> {
        return apiCache.getAll()
    }


    fun getAllKeys(): ArrayList<String> {
        return apiCache.getAllKeys()
    }

    /**
     * Passes the cache's result through unchanged, including null.
     */
    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        return apiCache.deleteByKeys(keys)
    }

    fun deleteAll(): Boolean? {
        return apiCache.deleteAll()
    }

    companion object {
        const val NAME = "D11ApiCacheJSIModule"

        /**
         * Load failures are swallowed here, so a missing library only surfaces once nativeInstall
         * is called.
         */
        init {
            try {
                // Loads the native library that provides nativeInstall.
                System.loadLibrary("d11androidcpp")
            } catch (ignored: Exception) {
            } catch (error: UnsatisfiedLinkError) {
            }
        }
    }
}
