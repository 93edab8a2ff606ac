/*
 * Reports current wall-clock time as epoch milliseconds in a double.
 */
package app;

import java.util.Date;

public class SystemTimeSource implements TimeSource
{

    @Override
    public double now()
    {
        return new Date().getTime();
    }
}
