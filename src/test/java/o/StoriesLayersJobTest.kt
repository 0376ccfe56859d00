/*
 * Drives the story bar view manager from the app's React packages against a local HTTP server,
 * started once for the class on a free port that the app reaches through the api.baseUrl system
 * property. Events the bar sends to JS go to a recording emitter through the themed context's
 * getJSModule, and the nested ShadowMap keeps map values so tests can read them back. loadedBar
 * creates the bar and waits for onStorylyLoaded. Tests then click views, settle the main looper
 * two seconds at a time, and inspect the story screen, its layers, the cart and the recorded
 * events.
 */
package o

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.reactnative.STStoryGroupView
import com.fentavio.storyly.reactnative.STStorylyManager
import com.fentavio.storyly.storylypresenter.StoryScreen
import com.fentavio.storyly.storylypresenter.storylylayer.CommentInputLayer
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductView
import core.SafeFrame
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The story bar of the app's React host opens the stand-in's shop story: its product goes through
 * the product detail (a size chosen) into the cart sheet, whose lines change and whose checkout JS
 * hears of; its comment is typed and sent to JS. JS's own group views fill the bar's cells.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.app.dream11.react"], shadows = [StoriesLayersJobTest.ShadowMap::class])
class StoriesLayersJobTest {
    /** React's native map keeps its values in its library, which the JVM lacks: here they are kept for the test to read. */
    @Implements(WritableNativeMap::class)
    open class ShadowMap {
        /**
         * One map per native map instance; only strings, ints and maps are recorded, because the
         * other put methods are not shadowed here.
         */
        val values = HashMap<String, Any?>()

        @Implementation
        protected fun putString(key: String, value: String?) = values.set(key, value)

        @Implementation
        protected fun putInt(key: String, value: Int) = values.set(key, value)

        /**
         * A nested map is stored as the inner shadow's own values map rather than as the map
         * object, so reads such as storyGroup's title work on a plain Map; null stays null.
         */
        @Implementation
        protected fun putMap(key: String, value: ReadableMap?) = values.set(key, value?.let { Shadow.extract<ShadowMap>(it).values })
    }

    companion object {
        private val server = StandInServer()

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            // Binding port 0 gets a free port from the OS, and the socket is closed at once so the
            // server can take that port.
            val port = ServerSocket(0).use { it.localPort }
            // Set before any test creates the bar, so the app's requests go to the local server.
            System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
            server.start(port)
        }

        @JvmStatic
        @AfterClass
        fun stopTheServer() = server.stop()
    }

    /**
     * Copy-on-write so loadedBar and sent can scan the list while events are appended.
     */
    private val events = CopyOnWriteArrayList<kotlin.Pair<String, WritableMap>>()
    private val app = ReactApplicationContext(RuntimeEnvironment.getApplication())
    private val js = object : RCTEventEmitter {
        override fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?) {
            // Every event the bar sends is expected to carry a map; a null map throws here.
            events.add(eventName to event!!)
        }

        override fun receiveTouches(eventName: String, touches: WritableArray, changedIndices: WritableArray) {}
    }
    /**
     * getJSModule returns the recording emitter for any requested type, so the bar's events land
     * in events without a JS runtime.
     */
    private val context = object : ThemedReactContext(app, Robolectric.buildActivity(Activity::class.java).setup().get()) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(type: Class<T>): T = js as T
    }

    /**
     * Creates every package's view managers and returns the first one with the given name; first
     * throws NoSuchElementException if none has it.
     */
    private fun manager(name: String): ViewManager<*, *> = DreamApplication.getInstance().reactNativeHost.reactInstanceManager.packages
        .flatMap { it.createViewManagers(app) }.first { it.name == name }

    private fun loadedBar(vararg props: Any): StorylyView {
        // storylyInit always carries the instance id; extra props come as alternating key and
        // value, for example storyGroupViewFactory followed by its size map.
        val bar = manager("STStoryly").createView(5, context, ReactStylesDiffMap(JavaOnlyMap.of("storylyInit", JavaOnlyMap.of("storylyId", "st-instance-1"), *props)), null, JSResponderHandler()) as StorylyView
        // Polls up to 400 rounds of 25 ms, about ten seconds, idling the main looper each round;
        // the bar is returned even if onStorylyLoaded never came, and the test's own checks then
        // catch it.
        for (i in 0 until 400) {
            if (events.any { it.first == "onStorylyLoaded" }) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        return bar
    }

    /**
     * Two seconds of main-looper time, so posted and delayed work started by a click runs before
     * the checks.
     */
    private fun settle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /**
     * Depth-first search, starting with this view, for the first TextView whose text equals the
     * given string; returns null if there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.withText(text) }
        else -> null
    }

    /**
     * The values of each recorded event with this name, in arrival order, read back through the
     * shadow.
     */
    private fun sent(name: String) = events.filter { it.first == name }.map { Shadow.extract<ShadowMap>(it.second).values }

    /**
     * Pairs each story event's event key with its reaction; an absent reaction reads as null.
     */
    private fun storyEvents() = sent("onStorylyEvent").map { it["event"] to it["reaction"] }

    @Test
    fun aShopStorysProductGoesToTheCartAndItsCommentIsSent() {
        val bar = loadedBar()
        // Cell 2 is the story group these tests expect to hold the product and comment layers.
        bar.bar.getChildAt(2).performClick()
        settle()
        val screen = bar.storyScreen as StoryScreen
        screen.layers.children.first { it is ProductView }.performClick()
        settle()
        // The product detail exists only after the product view is clicked, and !! fails the test
        // otherwise.
        val detail = screen.productDetail!!
        detail.withText("L")!!.performClick()
        detail.withText("Add to Cart")!!.performClick()
        settle()
        // Adding to the cart takes the detail off its parent, and the cart sheet is then expected
        // below.
        assertNull(detail.parent)
        val sheet = screen.cartSheet!!
        // The chosen size L shows in the single line's product id, jersey-l.
        assertEquals("jersey-l", screen.cart.items.single().item.productId)
        sheet.withText("+")!!.performClick()
        settle()
        assertEquals(2, screen.cart.items.single().quantity())
        // After one +, a quantity of 2 gives 2398.00 INR, that is 1199.00 per item.
        assertTrue(sheet.withText("2398.00 INR") != null)
        (sheet.withText("Checkout")!!.parent as View).performClick()
        settle()
        assertNull(sheet.parent)
        // Checkout is reported with no reaction, and the sheet has already left its parent.
        assertTrue(storyEvents().toString(), storyEvents().contains("CheckoutButtonClicked" to null))

        val comment = screen.layers.children.first { it is CommentInputLayer } as CommentInputLayer
        comment.performClick()
        settle()
        assertEquals(View.VISIBLE, comment.sheetLayout.visibility)
        comment.inputFieldView.setText("Love the new jersey")
        (comment.sheetLayout.getChildAt(2)).performClick()
        settle()
        assertTrue(storyEvents().toString(), storyEvents().contains("CommentSent" to "Love the new jersey"))
        assertEquals(View.INVISIBLE, comment.sheetLayout.visibility)
        assertEquals("", comment.inputFieldView.text.toString())
    }

    @Test
    fun aCommentLaidOutAgainStillOpensItsSheet() {
        val bar = loadedBar()
        bar.bar.getChildAt(2).performClick()
        settle()
        val comment = (bar.storyScreen as StoryScreen).layers.children.first { it is CommentInputLayer } as CommentInputLayer
        val metrics = comment.resources.displayMetrics
        // Lays the comment out again for the full display size with zero offsets before clicking
        // it.
        comment.updateLayout(SafeFrame(metrics.widthPixels.toFloat() to metrics.heightPixels.toFloat(), 0f to 0f))
        comment.performClick()
        settle()
        assertEquals(View.VISIBLE, comment.sheetLayout.visibility)
    }

    @Test
    fun aCommentWhoseSendFailsCanBeSentAgain() {
        val bar = loadedBar()
        bar.bar.getChildAt(2).performClick()
        settle()
        val comment = (bar.storyScreen as StoryScreen).layers.children.first { it is CommentInputLayer } as CommentInputLayer
        val send = comment.onUserReaction
        // Wraps the reaction callback so CommentSent reports failure through onSent(false) without
        // being sent, while every other event goes to the original callback.
        comment.onUserReaction = { event, item, reaction, data, onSent ->
            if (event == AnalyticsEvent.CommentSent) onSent?.invoke(false) else send(event, item, reaction, data, onSent)
        }
        comment.performClick()
        settle()
        comment.inputFieldView.setText("Love the new jersey")
        val button = comment.sheetLayout.getChildAt(2)
        button.performClick()
        settle()
        // After a failed send the sheet stays open and the button is enabled and full width again,
        // so the text can be sent again.
        assertEquals(View.VISIBLE, comment.sheetLayout.visibility)
        assertTrue(button.isEnabled)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.layoutParams.width)
        // Restoring the original callback lets the second click send the same text.
        comment.onUserReaction = send
        button.performClick()
        settle()
        assertTrue(storyEvents().toString(), storyEvents().contains("CommentSent" to "Love the new jersey"))
    }

    @Test
    fun jsGroupViewsFillTheBarsCells() {
        val bar = loadedBar("storyGroupViewFactory", JavaOnlyMap.of("width", 80, "height", 100))
        // Each custom-view request carries a cell index and its story group, and the titles are
        // read from the nested map the shadow stored.
        val updates = sent("onUpdateCustomView").map { it["index"] to (it["storyGroup"] as Map<*, *>)["title"] }
        assertEquals(listOf(0 to "Match Day", 1 to "Team Tips", 2 to "Fan Shop"), updates)
        val groupView = manager("STStorylyGroupView").createView(7, context, null, null, JSResponderHandler()) as FrameLayout
        groupView.addView(TextView(context).apply { text = "Team Tips" })
        (manager("STStoryly") as STStorylyManager).addView(bar, groupView, 1)
        val cell = bar.bar.getChildAt(1) as STStoryGroupView
        // The first child of what cell.Instrument() returns must be the very object JS created.
        assertSame(groupView, cell.Instrument().getChildAt(0))
        cell.performClick()
        settle()
        // Clicking the filled cell opens group g-tips, the group at index 1.
        assertEquals("g-tips", bar.openedGroup.json.getString("id"))
    }
}
