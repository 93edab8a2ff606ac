/*
 * Adapts a getEntries.Instrument callback to setDynamicShortcuts: the saver argument is ignored
 * and the callback's no-argument Instrument() runs instead.
 */
package o;

public final class getWeight implements setDynamicShortcuts {
    public final getEntries.Instrument instrument;

    public getWeight(getEntries.Instrument instrument) {
        this.instrument = instrument;
    }

    @Override
    public final void Instrument(setShortcutInfoCompatSaver saver) {
        instrument.Instrument();
    }
}
