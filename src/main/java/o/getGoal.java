/*
 * Component that wires javax.inject Providers from an EventsModule and hands out an addCentering.
 * initialize creates the providers in dependency order, each wrapped by
 * NestedScrollingChild.values. removeFromHashMapProvider comes first, then
 * displayReadableRowsProvider, which takes it. addCenteringProvider comes last, built from both
 * plus inner providers. Reordering these assignments would pass null fields into later factories.
 * Instances come from builder(): initModule records the module after
 * dispatchNestedPreFling.InstrumentAction. valueOf checks it with dispatchNestedPreFling.values
 * before constructing.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class getGoal implements getNumEquations
{
    private Provider<addCentering> addCenteringProvider;
    private Provider<displayReadableRows> displayReadableRowsProvider;
    private Provider<AuthModuleProvider> removeFromHashMapProvider;
    
    /**
     * The byte parameter is ignored; it only gives Builder a package-visible constructor separate
     * from the private one.
     */
    getGoal(final EventsModule eventsModule, final byte b) {
        this(eventsModule);
    }
    
    private getGoal(final EventsModule eventsModule) {
        this.initialize(eventsModule);
    }
    
    public static getNumEquations.values builder() {
        return new Builder((byte) 0);
    }
    
    private void initialize(final EventsModule eventsModule) {
        this.removeFromHashMapProvider = NestedScrollingChild.values(getValueFor.$values(eventsModule));
        this.displayReadableRowsProvider = NestedScrollingChild.values(getCache.values(eventsModule, this.removeFromHashMapProvider));
        this.addCenteringProvider = NestedScrollingChild.values(getMemoryUsed.$values(eventsModule, NestedScrollingChild.values(getNumVariables.values(eventsModule, this.displayReadableRowsProvider, this.removeFromHashMapProvider, NestedScrollingChild.values(minimize.$values(eventsModule, this.displayReadableRowsProvider))))));
    }
    
    @Override
    public addCentering Instrument() {
        return this.addCenteringProvider.valueOf();
    }
    
    static final class Builder implements getNumEquations.values
    {
        private EventsModule module;
        
        private Builder() {
        }
        
        Builder(final byte b) {
            this();
        }
        
        @Override
        public getNumEquations.values values(final EventsModule eventsModule) {
            return this.initModule(eventsModule);
        }
        
        public Builder initModule(final EventsModule eventsModule) {
            this.module = dispatchNestedPreFling.InstrumentAction(eventsModule);
            return this;
        }
        
        @Override
        public getNumEquations valueOf() {
            dispatchNestedPreFling.values(this.module, EventsModule.class);
            return new getGoal(this.module, (byte) 0);
        }
    }
}
