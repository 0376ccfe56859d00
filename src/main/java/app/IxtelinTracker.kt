/*
 * Adapts the app's tracker interface to an analytics SDK. initialize passes the SDK a key string
 * and the application context. trackEvent turns an event's property map into a Bundle, then a
 * JSONObject wrapped in Attributes, and logs it under the event name. updateUser hands its work to
 * TaskRunner, which sends user properties and then the user id. String constants come from two
 * companion decoders that keep shared static state under locks, so calls to each decoder run one
 * at a time.
 */
package app

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import common.UiListener
import io.reactivex.Observable
import o.BoolRes
import o.ErrorReporter
import o.`R$interpolator`
import org.json.JSONObject

class IxtelinTracker(application: Application, uiListener: UiListener, device: BoolRes) : `R$interpolator`(application, uiListener, device) {


    override fun initialize() {

        try {
            // The offset works out to 127, because Color.argb of all zeros is 0. Any Throwable,
            // errors included, is caught and reported, so a failed SDK setup never leaves this
            // method.
            IxtelinSDK.initialize(decodeString(ByteArray(0), 127 - Color.argb(0, 0, 0, 0), null, null).intern(), context as Context);
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun trackScreen(screenName: String) {


    }

    override fun onAuthenticated(authResponse: AuthResponse) {

    }

    override fun setProperty(key: AppConstants.EventKeys, value: Any) {
    }


    override fun trackEvent(event: NewEvents): Boolean {
        val attributes = JSONObject()
        val customAttributes = Attributes()

        try {
            // When toBundle returns null, the event is still logged, with an empty Attributes.
            val bundle: Bundle? = BundleUtils.toBundle(event.propertiesMap, Bundle())

            if (bundle != null) {
                for (key in bundle.keySet()) {
                    // JSONObject.wrap turns collections, maps and arrays into JSON types and
                    // returns null for values it cannot wrap; put with a null value drops that
                    // key.
                    attributes.put(key, JSONObject.wrap(bundle[key]))
                }
            }
            customAttributes.putAttributes(attributes)
            IxtelinSDK.logClientEvent(event.eventName, customAttributes)
        } catch (e: Exception) {
            // Only the message is logged, and only Exceptions are caught here, unlike initialize.
            ErrorReporter.log(e.message)
        }

        // The result is true even when building or logging the event failed.
        return true
    }


    override fun updateUser(userState: UserState) {
        // The lambda passes this tracker explicitly, so updateUserAttributes writes userId on this
        // instance.
        TaskRunner.getErrorValue { updateUserAttributes(userState, this@IxtelinTracker) }
    }

    private fun updateUserAttributes(state: UserState, thisRef: IxtelinTracker) {
        // userId is stored before any SDK call, so it is kept even if a later step throws.
        thisRef.userId = state.userId().toString()
        val customAttributes = JSONObject()
        val attributes = Attributes()
        val bundle = BundleUtils.toBundle(state.properties(), Bundle())
        if (bundle != null) {
            for (key in bundle.keySet()) {
                customAttributes.put(key, JSONObject.wrap(bundle[key]))
            }
            // The platform entry is added only when a Bundle was produced.
            customAttributes.put(
                thisRef.platformKey,
                decodeBlocks(KeyEvent.getDeadChar(0, 0) + 11, IntArray(0)).intern()
            )
        }
        // With a null Bundle, an empty Attributes is still sent.
        attributes.putAttributes(customAttributes)
        IxtelinSDK.setUserCustomInfo(attributes)
        // The identifier is set after the custom info, always from the userId stored above.
        IxtelinSDK.setUserIdentifier((thisRef.userId))
    }




    override fun <T> getResult(): Observable<T>? {
        return null
    }

    override fun getProperty(keys: AppConstants.EventKeys): Any? {
        return null
    }

    companion object{
        /**
         * Subtracted from every table character that decodeString looks up.
         */
        private var decodeKey = 287
        private var decodeTable = CharArray(0)
        /**
         * useFirst and useSecond pick the input array that decodeString reads: first bytes, then
         * chars, otherwise ints.
         */
        private var useFirst = true
        private var useSecond = true
        /**
         * Round keys for decodeBlocks; indices 0 to 17 are read.
         */
        private var blockKey = IntArray(0)

        // Decodes a string constant by reading the source array backwards through the shared character table.
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and index are static and shared, so the lock keeps concurrent
            // decodes from corrupting each other's loop.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val key = decodeKey
                if (useFirst) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // The source is read in reverse: for length 3, result[0] comes from
                        // bytes[2]. Adding the offset moves the signed byte into the table's index
                        // range.
                        result[DecodeState.index] = (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - key).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (useSecond) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - key).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - key).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }

        // Decodes a string constant stored as 64-bit blocks of a 16-round Feistel cipher.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            synchronized(BlockCipher.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                // Working on a clone keeps the shared blockKey from ever being seen in reversed
                // order by another caller.
                val keys = blockKey.clone()
                BlockCipher.index = 0
                // Each pass takes two ints as one 64-bit block and splits each int into a high and
                // a low 16-bit char, so the output has two chars per int.
                while (BlockCipher.index < data.size) {
                    block[0] = (data[BlockCipher.index] shr 16).toChar()
                    block[1] = data[BlockCipher.index].toChar()
                    block[2] = (data[BlockCipher.index + 1] shr 16).toChar()
                    block[3] = data[BlockCipher.index + 1].toChar()
                    BlockCipher.left = (block[0].code shl 16) + block[1].code
                    BlockCipher.right = (block[2].code shl 16) + block[3].code
                    // The schedule is reversed before the rounds and restored at the end of the
                    // block, so every block starts from the same key order.
                    BlockCipher.reverseKeys(keys)
                    for (round in 0 until 16) {
                        BlockCipher.left = BlockCipher.left xor keys[round]
                        BlockCipher.right = BlockCipher.feistel(BlockCipher.left) xor BlockCipher.right
                        val swap = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = swap
                    }
                    val swap = BlockCipher.left
                    BlockCipher.left = BlockCipher.right
                    // This undoes the last round's swap, then mixes in keys 16 and 17.
                    BlockCipher.right = swap xor keys[16]
                    BlockCipher.left = BlockCipher.left xor keys[17]
                    block[0] = (BlockCipher.left ushr 16).toChar()
                    block[1] = BlockCipher.left.toChar()
                    block[2] = (BlockCipher.right ushr 16).toChar()
                    block[3] = BlockCipher.right.toChar()
                    BlockCipher.reverseKeys(keys)
                    output[BlockCipher.index shl 1] = block[0]
                    output[(BlockCipher.index shl 1) + 1] = block[1]
                    output[(BlockCipher.index shl 1) + 2] = block[2]
                    output[(BlockCipher.index shl 1) + 3] = block[3]
                    BlockCipher.index += 2
                }
                // Only the first length chars are returned, which drops any trailing chars of the
                // last block.
                return String(output, 0, length)
            }
        }

    }


    /**
     * Key under which updateUserAttributes stores the platform value.
     */
    private val platformKey = "platform"

    /**
     * Stays empty until updateUser has run.
     */
    private var userId = "";
}
