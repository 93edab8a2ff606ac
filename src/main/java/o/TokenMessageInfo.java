/*
 * Holds six strings, four of them behind getters, while textColor and backgroundColor are read
 * only by equals, hashCode and toString. equals and hashCode walk the fields in the same order, so
 * instances that compare equal also share a hash, as hash-based collections need.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder of six strings. toString labels it TokenMessageInfo.
 */
public final class TokenMessageInfo
{
    private String backgroundColor;
    private String consentInfoText;
    private String consentMessage;
    private String disableMessage;
    private String pennyDropInfoText;
    private String textColor;
    
    public final String getConsentInfoText() {
        return this.consentInfoText;
    }
    
    public final String getConsentMessage() {
        return this.consentMessage;
    }
    
    public final String getDisableMessage() {
        return this.disableMessage;
    }
    
    public final String getPennyDropInfoText() {
        return this.pennyDropInfoText;
    }
    
    /**
     * Two instances are equal when all six fields match, each compared through
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof TokenMessageInfo)) {
            return false;
        }
        final TokenMessageInfo other = (TokenMessageInfo)o;
        // Intrinsics.areEqual counts two nulls as equal and null against a string as unequal, so
        // equals works on null fields where hashCode throws.
        return Intrinsics.areEqual((Object)this.disableMessage, (Object)other.disableMessage) && Intrinsics.areEqual((Object)this.consentInfoText, (Object)other.consentInfoText) && Intrinsics.areEqual((Object)this.consentMessage, (Object)other.consentMessage) && Intrinsics.areEqual((Object)this.textColor, (Object)other.textColor) && Intrinsics.areEqual((Object)this.pennyDropInfoText, (Object)other.pennyDropInfoText) && Intrinsics.areEqual((Object)this.backgroundColor, (Object)other.backgroundColor);
    }
    
    /**
     * Calls hashCode on every field directly, so any null field throws NullPointerException. It
     * covers the same six fields as equals.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // int overflow, so disableMessage ends up weighted by 31 to the fifth and backgroundColor
        // by 1.
        return ((((this.disableMessage.hashCode() * 31 + this.consentInfoText.hashCode()) * 31 + this.consentMessage.hashCode()) * 31 + this.textColor.hashCode()) * 31 + this.pennyDropInfoText.hashCode()) * 31 + this.backgroundColor.hashCode();
    }
    
    @Override
    public String toString() {
        final String disableMessage = this.disableMessage;
        final String consentInfoText = this.consentInfoText;
        final String consentMessage = this.consentMessage;
        final String textColor = this.textColor;
        final String pennyDropInfoText = this.pennyDropInfoText;
        final String backgroundColor = this.backgroundColor;
        final StringBuilder sb = new StringBuilder();
        sb.append("TokenMessageInfo(disableMessage=");
        // StringBuilder.append writes "null" for a null String, so toString works even when fields
        // are null.
        sb.append(disableMessage);
        sb.append(", consentInfoText=");
        sb.append(consentInfoText);
        sb.append(", consentMessage=");
        sb.append(consentMessage);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", pennyDropInfoText=");
        sb.append(pennyDropInfoText);
        sb.append(", backgroundColor=");
        sb.append(backgroundColor);
        sb.append(")");
        return sb.toString();
    }
}
