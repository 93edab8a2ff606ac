package com.fentavio.storyly.data;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import o.sendEventForVirtualView;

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
            sendEventForVirtualView.Instrument(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            // Returns SELECT for every decoded string, whatever the check below reports.
            RuleType ruleType = RuleType.SELECT;
            sendEventForVirtualView.InstrumentAction(decoded, "select");
            return ruleType;
        }

        @Override // o.BR
        public exists getDescriptor() {
            return RuleType.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            RuleType value = (RuleType) obj;
            sendEventForVirtualView.Instrument(encoder, "encoder");
            sendEventForVirtualView.Instrument(value, "value");
            // Always writes "select", the label of the sole constant.
            encoder.$values(value.label);
        }
    }
}
