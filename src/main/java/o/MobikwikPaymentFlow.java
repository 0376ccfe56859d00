/*
 * Starts the Mobikwik web checkout for a wallet payment and turns its activity result into a
 * listener event plus one analytics record. chargeWallet stores the listener and launches the web
 * view activity with request code 787. The host must pass its own onActivityResult calls to this
 * object so the outcome is delivered, and that listener is kept in shared state between the two
 * calls. Each path reports the amount from the decoded base64 request minus the optional discount.
 * release disposes the owned DisposableBag.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.google.gson.Gson;

public final class MobikwikPaymentFlow implements WalletPaymentFlow {

  private final DisposableBag disposable;
  private final String base64Request;
  private final String webUrl;
  private final Double discount;
  /**
   * Set only by chargeWallet; while it is null, onActivityResult records analytics but delivers no
   * event.
   */
  private ResponseListener<PaymentResult> listener;

  public MobikwikPaymentFlow(String base64Request, String checksum, String webUrl, Double discount) {
    this.base64Request = base64Request;
    this.webUrl = webUrl;
    this.discount = discount;
    disposable = new DisposableBag();
  }

  public final String getBase64Request() {
    return base64Request;
  }

  @Override
  public void chargeWallet(Activity activity, ResponseListener<PaymentResult> chargeWalletListener) {
    this.listener = chargeWalletListener;
    // Loading is sent before any launch attempt, so the listener always sees Loading first and
    // then either an error or, later, a result.
    chargeWalletListener.onEvent((Response) Response.Loading.INSTANCE);
    String signedDataUrl = webUrl;
    UnitValue started;
    // With no web URL nothing is launched, and the listener gets an unknown error straight away.
    if (signedDataUrl != null) {
      Context context = activity;
      MobikwikWebViewActivity.Companion action = MobikwikWebViewActivity.Companion;
      Intent intent = MobikwikWebViewActivity.Companion.createIntent(context, signedDataUrl);
      // This request code must match the check in onActivityResult, or the result is ignored.
      activity.startActivityForResult(intent, 787);
      started = UnitValue.INSTANCE;
    } else {
      started = null;
    }
    if (started == null) {
      Response.Error error = new Response.Error((Throwable)ErrorResult.Companion.unknown());
      chargeWalletListener.onEvent((Response) error);
    }
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for other request codes are ignored, so one activity can host several flows.
    if (requestCode == 787) {
      // -1 is Activity.RESULT_OK.
      if (resultCode == -1) {
        String result = data == null ? null : data.getStringExtra("result");
        final Result resultData = result == null ? null : (Result)new Gson().fromJson(result, Result.class);
        UnitValue started;
        if (resultData != null) {
          Object data2 = resultData.getData();
          if (data2 != null) {
            // The payload is parsed as a generic Object, so it is serialized back to JSON and read
            // again as PaymentResult to get a typed value.
            String json = new Gson().toJson((Object) data2, Object.class);
            PaymentResult result12 = new Gson().fromJson(json, PaymentResult.class);
            // Analytics count the payment as successful only when status is exactly 1; a null or
            // any other status is recorded as failed, yet the result is still delivered as
            // Complete.
            PaymentAnalytics.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(this.getBase64Request()), Wallet.MOBIKWIK.name(),
              result12.getStatus() != null && result12.getStatus().intValue() == 1, null,
              Double.valueOf(this.computeDiscountedAmount()));
            ResponseListener<PaymentResult>  resultEvent = this.listener;
            if (resultEvent != null) {
              resultEvent.onEvent((Response) new Response.Complete<>(result12));
              started = UnitValue.INSTANCE;
            } else {
              started = null;
            }
          } else {
            started = null;
          }
        } else {
          started = null;
        }
        // Reached when the extra, the parsed Result or its data is missing, or when no listener is
        // set.
        if (started == null) {
          PaymentAnalytics.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(this.getBase64Request()), Wallet.MOBIKWIK.name(), false,
            null, Double.valueOf(this.computeDiscountedAmount()));
          ResponseListener<PaymentResult> resultEvent = this.listener;
          if (resultEvent != null) {
            resultEvent.onEvent((Response) new Response.Error((Throwable)ErrorResult.Companion.unknown()));
          }
        }
      }
      else {
        // Any result other than OK is tracked as failed. The listener gets the error from the
        // "result" extra, or an unknown error when there is none.
        PaymentAnalytics.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(this.base64Request), Wallet.MOBIKWIK.name(), false, null,
          Double.valueOf(this.computeDiscountedAmount()));
        if (data != null && data.hasExtra("result") == true) {
          Result result;
          String stringExtra = data.getStringExtra("result");
          if (stringExtra != null) {
            result = new Gson().fromJson(stringExtra, Result.class);
          } else {
            result = null;
          }
          // Only the code and description of the parsed error are copied into a new ErrorResult
          // for the listener.
          ErrorResult errorResult = result != null ? result.getError() : null;
          UnitValue started2 = null;
          if (errorResult != null) {
            ResponseListener<PaymentResult> resultEvent = this.listener;
            if (resultEvent != null) {
              ErrorResult error = new ErrorResult(errorResult.getCode(), errorResult.getDescription());
              resultEvent.onEvent((Response)new Response.Error((Throwable) error));
              started2 = UnitValue.INSTANCE;
            }
          }
          if (started2 == null) {
            ResponseListener<PaymentResult> resultEvent = this.listener;
            if (resultEvent != null) {
              resultEvent.onEvent((Response)new Response.Error((Throwable) ErrorResult.Companion.unknown()));
            }
          }
        } else {
          ResponseListener<PaymentResult> resultEvent = this.listener;
          if (resultEvent != null) {
            resultEvent.onEvent((Response)new Response.Error((Throwable) ErrorResult.Companion.unknown()));
          }
        }
      }
    }
  }

  /**
   * For example, an amount of 500.0 with a discount of 50.0 gives 450.0; a null discount subtracts
   * nothing and gives 500.0. The base64 request is decoded again on each call.
   */
  private final double computeDiscountedAmount() {
    return ExtensionsKt.asAuthModel(this.base64Request).getAmount() - (discount == null ? 0.0 : discount);
  }

  @Override
  public void release() {
    this.disposable.dispose();
  }
}
