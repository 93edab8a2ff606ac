package com.fentavio.storyly.data;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;

/**
 * SELECT is the only constant, and it is written and read as "select".
 */
public enum RuleType {
    SELECT("select");

    public final String label;

    RuleType(String str) {
        this.label = str;
    }

    public static final exists DESCRIPTOR = isFile.$values(
        "RuleType",
        createDirectory.b_2.$values
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements BR {

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            // Returns SELECT for every decoded string, whatever the check below reports.
            RuleType ruleType = RuleType.SELECT;
            Intrinsics.areEqual(decoded, "select");
            return ruleType;
        }

        @Override // o.BR
        public exists getDescriptor() {
            return RuleType.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            RuleType value = (RuleType) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Always writes "select", the label of the sole constant.
            encoder.$values(value.label);
        }
    }
}
