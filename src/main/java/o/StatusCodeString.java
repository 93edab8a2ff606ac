/*
 * Non-null string wrapper whose equality, hash and text form all come from the wrapped value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StatusCodeString {
    private final String value;
    
    public StatusCodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    
    public final String getValue() {
        return value;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusCodeString)) {
            return false;
        }
        
        StatusCodeString style = (StatusCodeString)other;
        // Two wrappers with the same characters are equal even when the String objects differ.
        if (!Intrinsics.areEqual((Object) value, (Object) style.value)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Matches String.hashCode, so equal wrappers always hash alike.
        return (value.hashCode());
    }
    
    public String toString() {
        return "_Status_Code_String_(value=" + value + ')';
    }
}
