/*
 * Lists two card transaction kinds: ACS, and saving a card while paying.
 */
package com.alralin.cards;

public enum CardTransactionType {
  ACS,
  SAVE_CARD_AND_PAY
}
