/*
 * Assembles a SanitizerChain for a request kind: kind 2 gets the SDK-domain sanitizer and then the
 * user-defined one, while every other kind gets only the user-defined sanitizer. Either factory
 * may hand back null.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.sanitization.SanitizerChain;
import com.instabug.library.factory.ParameterizedFactory;

public final class SanitizerChainFactory implements ParameterizedFactory {
    private final InstabugSanitizerFactory instabugRequestSanitizerFactory;
    private final UserSanitizerFactory userDefinedSanitizerFactory;


    public SanitizerChainFactory(InstabugSanitizerFactory instabugRequestSanitizerFactory,
                                 UserSanitizerFactory userDefinedSanitizerFactory) {
        this.instabugRequestSanitizerFactory = instabugRequestSanitizerFactory;
        this.userDefinedSanitizerFactory = userDefinedSanitizerFactory;
    }

    public Sanitizer createSanitizer(int kind) {
        SanitizerChain chain = new SanitizerChain();
        // The single case has no break, so kind 2 falls through and also adds the user sanitizer,
        // placed after the SDK one.
        switch (kind) {
            case 2:
                chain.add(instabugRequestSanitizerFactory.createSanitizer());
        }
        chain.add(userDefinedSanitizerFactory.createSanitizer());
        return chain;
    }



    @Override
    public Object create(Object arg) {
        // Any Number is accepted and narrowed to int; for example, a Long 2 selects kind 2 as
        // well.
        return this.createSanitizer(((Number) arg).intValue());
    }
}
