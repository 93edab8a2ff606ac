/*
 * Holds three optional string fields (failure, success and webhook) and writes them out as a
 * GraphQL input object. Each field is kept as an Input wrapper, so "left out" is a separate state
 * from "set to a value". marshaller() returns a callback that writes each field by name only when
 * its wrapper is marked defined. Equality, hashing and the text form all go through the three
 * wrappers in the same fixed order.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class PaymentCallbackInput implements InputType {
  private final Input<String> failure;

  private final Input<String> success;

  private final Input<String> webhook;

  /**
   * The wrappers themselves must be non-null even when a field should be left out; pass an absent
   * input for that, not null.
   */
  public PaymentCallbackInput(Input<String> failure, Input<String> success,
      Input<String> webhook) {
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  // Each set bit of $default replaces the matching argument with an empty input.
  public PaymentCallbackInput(Input failure, Input success, Input webhook, int
      $default, DefaultConstructorMarker $constructor_marker) {
    // For example, $default = 5 (binary 101) sets bits 1 and 4, so failure and webhook become
    // absent while the given success is kept.
    this(($default & 1) != 0 ? Input.Companion.<String>absent() : failure,
        ($default & 2) != 0 ? Input.Companion.<String>absent() : success,
        ($default & 4) != 0 ? Input.Companion.<String>absent() : webhook);
  }

  public final Input<String> getFailure() {
    return failure;
  }

  public final Input<String> getSuccess() {
    return success;
  }

  public final Input<String> getWebhook() {
    return webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only undefined inputs are skipped; a defined input holding null still reaches
        // writeString, with null as its value.
        if (getFailure().defined) {
          writer.writeString("failure", (String) getFailure().value);
        }
        if (getSuccess().defined) {
          writer.writeString("success", (String) getSuccess().value);
        }
        if (getWebhook().defined) {
          writer.writeString("webhook", (String) getWebhook().value);
        }
      }
    };
  }

  /**
   * All three fields start absent, so marshal writes no fields for an instance built this way.
   */
  public PaymentCallbackInput() {
    this(Input.Companion.<String>absent(), Input.Companion.<String>absent(), Input.Companion.<String>absent());
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PaymentCallbackInput)) return false;
    PaymentCallbackInput o = (PaymentCallbackInput) other;
    if (!Intrinsics.areEqual(failure, o.failure)) return false;
    if (!Intrinsics.areEqual(success, o.success)) return false;
    if (!Intrinsics.areEqual(webhook, o.webhook)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the wrapper hashes as 31*(31*h(failure)+h(success))+h(webhook), matching equals,
    // which compares the same three wrappers.
    int result = failure.hashCode();
    result = 31 * result + success.hashCode();
    result = 31 * result + webhook.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return ("PaymentCallbackInput(failure=" + failure + ", " + "success=" + success + ", " + "webhook=" + webhook + ')');
  }
}
