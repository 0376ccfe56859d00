/*
 * Holds three optional string callback values for a GraphQL input object and writes them out
 * through marshaller(). The marshaller emits only the fields whose Input is marked defined, so a
 * field left as Input.absent() is omitted from the written input instead of being sent. The
 * no-argument constructor goes through the mask constructor with every bit set, so all three
 * fields start absent. equals, hashCode and toString all work on the three Input wrappers
 * themselves, so two instances match only when their wrappers compare equal.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
/**
 * Input object with three optional string fields. Each is wrapped in an Input so that a field
 * that is not defined is left out of the written input entirely.
 */
public final class PaymentCallbackInput implements InputType {
  /**
   * failure callback
   */
  private final Input<String> failure;

  /**
   * success callback
   */
  private final Input<String> success;

  /**
   * webhook callback
   */
  private final Input<String> webhook;

  public PaymentCallbackInput(Input<String> failure, Input<String> success,
      Input<String> webhook) {
    // The wrappers themselves must be non-null and a null one throws here; a missing value is
    // expressed as Input.absent(), not as a null argument.
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
    return (InputFieldMarshaller)(new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Testing defined keeps an absent field out of the output entirely.
        if (PaymentCallbackInput.this.getFailure().defined) {
            // The wrapped value is passed through as is, so a defined Input holding null reaches
            // the writer as a null string.
            writer.writeString("failure", (String)PaymentCallbackInput.this.getFailure().value);
        }

        if (PaymentCallbackInput.this.getSuccess().defined) {
            writer.writeString("success", (String)PaymentCallbackInput.this.getSuccess().value);
        }

        if (PaymentCallbackInput.this.getWebhook().defined) {
            writer.writeString("webhook", (String)PaymentCallbackInput.this.getWebhook().value);
        }

      }
    });
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PaymentCallbackInput)) return false;

    PaymentCallbackInput input = (PaymentCallbackInput) other;

    if (!Intrinsics.areEqual(this.failure, input.failure)) return false;
    if (!Intrinsics.areEqual(this.success, input.success)) return false;
    if (!Intrinsics.areEqual(this.webhook, input.webhook)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three wrapper hashes with the usual factor of 31, using the same fields equals
    // compares, so equal inputs always hash alike.
    int result = this.failure.hashCode();

    result = result * 31 + this.success.hashCode();
    result = result * 31 + this.webhook.hashCode();

    return result;
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput("
            + "failure=" + this.failure + ", "
            + "success=" + this.success + ", "
            + "webhook=" + this.webhook
            + ")";
  }

  public PaymentCallbackInput() {
    // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and each null argument is swapped for
    // Input.absent() before the three-argument constructor's null checks run.
    this((Input)null, (Input)null, (Input)null, 7, (DefaultConstructorMarker)null);
  }

  // Each set bit in mask replaces the matching argument with an absent value.
  public PaymentCallbackInput(Input failure, Input success, Input webhook, int mask, DefaultConstructorMarker marker) {
    // For example, mask 5 (1 | 4) replaces failure and webhook with absent and keeps the given
    // success.
    this((mask & 1) != 0 ? (Input)Input.Companion.absent() : failure,
        (mask & 2) != 0 ? (Input)Input.Companion.absent() : success,
        (mask & 4) != 0 ? (Input)Input.Companion.absent() : webhook);
  }
}
