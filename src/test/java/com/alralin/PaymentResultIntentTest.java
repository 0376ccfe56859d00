/*
 * Checks that the completion helpers end an activity with the expected result code and a JSON
 * string under the "result" extra. Each test hands a lambda to finish, which builds a live
 * activity under Robolectric, runs the lambda on it, asserts the result code and that the activity
 * is finishing, and then parses the extra with Gson so the test can inspect its data and
 * errorResult objects.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentResultIntentTest {

    /**
     * Fails the test if the result code differs or the activity was not asked to finish, before
     * any parsing happens.
     */
    private JsonObject finish(java.util.function.Consumer<Activity> how, int expectedCode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        how.accept(activity);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(expectedCode, shadow.getResultCode());
        assertEquals(true, activity.isFinishing());
        Intent data = shadow.getResultIntent();
        return JsonParser.parseString(data.getStringExtra("result")).getAsJsonObject();
    }

    @Test
    public void completedPaymentIsReturnedAsResultData() {
        // Only the order id is checked below; the other constructor values just fill the model.
        PaymentResult result = new PaymentResult(1, "SUCCESS", "ORD-1", 25.0, "TX-9", null, null, "UPI", "INR");
        JsonObject json = finish(a -> ExtensionsKt.finishWithCompleteResult(a, result), Activity.RESULT_OK);
        assertEquals("ORD-1", json.getAsJsonObject("data").get("orderId").getAsString());
        // A completed result carries no errorResult key at all, so get returns null.
        assertNull(json.get("errorResult"));
    }

    @Test
    public void errorResultKeepsItsCodeAndOtherThrowablesBecomeUnknown() {
        JsonObject json = finish(a -> ExtensionsKt.finishWithErrorResult(a, new ErrorResult("FE004", "Transaction failed")), Activity.RESULT_CANCELED);
        assertEquals("FE004", json.getAsJsonObject("errorResult").get("code").getAsString());
        assertEquals("Transaction failed", json.getAsJsonObject("errorResult").get("message").getAsString());

        // A throwable that is not an ErrorResult is expected to come back with the code of
        // ErrorResult.unknown(), whatever its own message.
        json = finish(a -> ExtensionsKt.finishWithErrorResult(a, new IllegalStateException("boom")), Activity.RESULT_CANCELED);
        assertEquals(ErrorResult.unknown().getCode(), json.getAsJsonObject("errorResult").get("code").getAsString());
    }
}
