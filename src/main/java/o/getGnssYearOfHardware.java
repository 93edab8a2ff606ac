/*
 * Singleton held in a nested Holder class, which the JVM initializes on the first getInstance
 * call, so it is created once and lazily. Each valueOf call still returns a fresh
 * lambda$getCurrentLocation$0, not a shared one.
 */
package o;

public final class getGnssYearOfHardware implements getPointerId
{
    public static getGnssYearOfHardware getInstance() {
        return Holder.INSTANCE;
    }
    
    @Override
    public Object valueOf() {
        return create();
    }
    
    public static lambda$getCurrentLocation$0 create() {
        return createInstance();
    }
    
    public static lambda$getCurrentLocation$0 createInstance() {
        return new lambda$getCurrentLocation$0();
    }
    
    static final class Holder
    {
        private static final getGnssYearOfHardware INSTANCE;
        
        static {
            INSTANCE = new getGnssYearOfHardware();
        }
    }
}
