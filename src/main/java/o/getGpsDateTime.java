/*
 * Directory subclass whose size is a fixed header plus the sizes of its entries. Writing hands the
 * entries to isWebpFormat.InstrumentAction together with the constant 49 and the caller's flag.
 */
package o;

import java.io.IOException;

public class getGpsDateTime extends readImageFileDirectory
{
    public getGpsDateTime() {
    }
    
    public getGpsDateTime(final getPngAttributes getPngAttributes) {
        super(getPngAttributes, false);
    }
    
    getGpsDateTime(final boolean b, final getRw2Attributes[] array) {
        super(b, array);
    }
    
    @Override
    int valueOf(final boolean b) throws IOException {
        int n;
        if (b) {
            n = 4;
        }
        else {
            n = 3;
        }
        final getRw2Attributes[] entries = super.InstrumentAction;
        final int length = entries.length;
        int n2 = n;
        for (int i = 0; i < length; ++i) {
            n2 += entries[i].HaptikSDK$d().valueOf(true);
        }
        return n2;
    }
    
    @Override
    void valueOf(final isWebpFormat isWebpFormat, final boolean b) throws IOException {
        isWebpFormat.InstrumentAction(b, 49, super.InstrumentAction);
    }
}
