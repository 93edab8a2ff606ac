/*
 * Checks the generated Apollo operation classes without a network. PayWithCardMutation's request
 * body is composed and its variables are read back with Gson. Two queries parse hand-written JSON
 * responses from an okio Buffer. The tests cover an optional variable left out when absent, list
 * fields, an unknown enum value, and polymorphic options that expose only the fragment matching
 * their __typename.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentOperationsTest {

  /**
   * Builds the mutation with fixed values, so only the consent type varies between calls. The
   * callback input has all three of its fields absent.
   */
  private fun payWithCard(consentType: Input<ConsentType>) = PayWithCardMutation(
      "merchant-1", "account-2", Customer("customer-3"), "order-4", "token-5", 99.5, "123",
      "checksum-6", "request-7", PaymentCallbackInput(Input.absent(), Input.absent(), Input.absent()),
      consentType)

  /**
   * composeRequestBody gives the JSON request, and its variables object holds the values that
   * would be sent.
   */
  private fun variables(mutation: PayWithCardMutation): JsonObject =
      JsonParser.parseString(mutation.composeRequestBody().utf8()).asJsonObject["variables"].asJsonObject

  @Test
  fun payWithCardSendsTheConsentTypeOnlyWhenItWasGiven() {
    val given = variables(payWithCard(Input.fromNullable(ConsentType.NONE)))
    // Input.absent leaves consentType out of variables entirely. Input.fromNullable(NONE) sends it
    // as the string NONE.
    val notGiven = variables(payWithCard(Input.absent()))

    assertEquals("NONE", given["consentType"].asString)
    assertEquals(99.5, given["amount"].asDouble, 0.0)
    assertEquals("customer-3", given["customer"].asJsonObject["id"].asString)
    assertFalse(notGiven.has("consentType"))
  }

  @Test
  fun cardBinDetailsParseWithTheirTypeListsAndUnknownConsentType() {
    // A consentType value the enum doesn't know maps to UNKNOWN__ instead of failing the parse.
    // LATER is that case here.
    val response = CardBinEligibilityQuery("m", "a", "411111", "c", "r").parse(Buffer().writeUtf8(
        "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\"," +
            "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3]," +
            "\"validLength\":[13,16],\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"visa.png\"}]}," +
            "\"issuer\":\"Bank\",\"health\":null,\"downHealthPolicy\":{\"__typename\":\"DownHealthPolicy\"," +
            "\"shouldBlock\":true},\"supportsSubscription\":false,\"consentType\":\"LATER\"," +
            "\"tokenisationMessages\":null,\"tokenisationKnowMoreDetails\":null," +
            "\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":null}}}"))

    // !! is needed because data, cardBinDetails and the nested fields are nullable types in the
    // generated model.
    val details = response.data!!.cardBinDetails!!
    assertEquals(listOf(13, 16), details.type.validLength)
    assertEquals("visa.png", details.type.artwork.single().src)
    assertTrue(details.downHealthPolicy!!.shouldBlock!!)
    assertEquals(ConsentType.UNKNOWN__, details.consentType)
    assertNull(details.health)
  }

  @Test
  fun paymentSectionOptionsReadOnlyTheFragmentOfTheirType() {
    val response = PaymentSectionsQuery("m", "a", "c", "s", "r").parse(Buffer().writeUtf8(
        "{\"data\":{\"paymentSections\":[{\"__typename\":\"PaymentSection\",\"paymentTypes\":[{" +
            "\"__typename\":\"PaymentType\",\"icon\":null,\"health\":null,\"actions\":[]," +
            "\"options\":[{\"__typename\":\"UPIDetails\",\"artwork\":{\"__typename\":\"Artwork\"}," +
            "\"health\":{\"__typename\":\"Health\",\"icon\":{\"__typename\":\"Artwork\"}}}," +
            "{\"__typename\":\"CardDetails\",\"expiry\":null,\"health\":null,\"type\":{" +
            "\"__typename\":\"CardType\",\"artwork\":[{\"__typename\":\"Artwork\"}]}}]}]}]}}"))

    // The two options are destructured in order. The first has __typename UPIDetails and the
    // second CardDetails, so each exposes only its own as-fragment and the other one is null.
    val (upi, card) = response.data!!.paymentSections!!.single().paymentTypes!!.single().options!!
    assertEquals("Health", upi.asUPIDetails!!.health!!.__typename)
    assertNull(upi.asCardDetails)
    assertNull(card.asUPIDetails)
    assertEquals(1, card.asCardDetails!!.type!!.artwork!!.size)
  }
}
