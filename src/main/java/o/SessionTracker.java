/*
 * Keeps sessions keyed by random ids, each tied to an index, a version taken from a request's
 * $values field (-1 when none) and, when the request's Instrument() is true, the whole request.
 * findOrCreate is the single lookup path: it lets unversioned sessions at the index adopt the
 * request's version, then returns the best match or a new session. InstrumentAction(event), both
 * valueOf overloads and $values add, drop and switch sessions, reporting through the callback set
 * by Instrument. Instrument must run before events, since only $values checks the callback for
 * null.
 */
package o;

import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * The methods that touch the map, currentKey and the shared range and helper objects are
 * synchronized on the tracker.
 */
public final class SessionTracker implements clearAutoSizeConfiguration {
    private static final Random RANDOM = new Random();
    /**
     * Default id source; each call gives a fresh id from generateId.
     */
    public static final buildActionExtrasMap<String> DEFAULT_ID_SUPPLIER = () -> {
        return generateId();
    };
    
    /**
     * The map key is always the session's own key, as findOrCreate stores it.
     */
    private final HashMap<String, Session> sessions;
    
    private final buildActionExtrasMap<String> idSupplier;
    
    /**
     * Scratch objects filled by calls on a listener and read right after; the synchronized callers
     * keep one lookup from overwriting another.
     */
    private final notifyOnDismissListener.valueOf range;
    
    private final notifyOnDismissListener.values helper;
    
    /**
     * Key of the current session, or null when none; cleared whenever that session is removed.
     */
    private String currentKey;
    
    private clearAutoSizeConfiguration.values callback;
    
    /**
     * Listener of the last event handled by valueOf(event); its old value drives remapping of
     * session indexes.
     */
    private notifyOnDismissListener currentListener;
    
    public SessionTracker() {
        this(DEFAULT_ID_SUPPLIER);
    }
    
    public SessionTracker(buildActionExtrasMap<String> idSupplier) {
        this.idSupplier = idSupplier;
        this.range = new notifyOnDismissListener.valueOf();
        this.helper = new notifyOnDismissListener.values();
        this.sessions = new HashMap<>();
        this.currentListener = notifyOnDismissListener.InstrumentAction;
    }
    
    @Override
    public void Instrument(clearAutoSizeConfiguration.values callback) {
        // Not synchronized; must be set before InstrumentAction(event) or valueOf run, since they
        // call the callback directly.
        this.callback = callback;
    }
    
    @Override
    public synchronized String InstrumentAction(notifyOnDismissListener listener, getBaseline.values request) {
        // The index comes from the listener's lookup of request.valueOf, read from
        // helper.toString. A session created here is not marked assigned.
        return this.findOrCreate(listener.values(request.valueOf, this.helper).toString, request).key;
    }
    
    @Override
    public synchronized void InstrumentAction(AppCompatSpinner$DialogPopup.values event) {
        // Events whose listener reports InstrumentAction() true create nothing.
        if (event.ah$a.InstrumentAction()) {
            return;
        }
        
        final Session currentSession = this.sessions.get(this.currentKey);
        // Skip events that do not reach the current session.
        if (event.ah$b != null && currentSession != null && (currentSession.version == -1L
                ? currentSession.index != event.HaptikSDK$a
                : event.ah$b.$values < currentSession.version)) {
            // Example: a current session at version 7 drops an event whose request version is 5,
            // and an unversioned current session at index 2 drops an event at index 3.
            return;
        }
        
        final Session session1 = this.findOrCreate(event.HaptikSDK$a, event.ah$b);
        
        // An empty tracker takes the event's session as current.
        if (this.currentKey == null) {
            this.currentKey = session1.key;
        }
        
        // When the request's Instrument() is true, a second session is kept for a request rebuilt
        // from its valueOf, $values and Instrument fields, and marked assigned once.
        if (event.ah$b != null && event.ah$b.Instrument()) {
            final getBaseline.values adjustedRequest = new getBaseline.values(event.ah$b.valueOf, event.ah$b.$values, event.ah$b.Instrument);
            final Session session2 = this.findOrCreate(event.HaptikSDK$a, adjustedRequest);
            if (!session2.assigned) {
                session2.assigned = true;
                event.ah$a.values(event.ah$b.valueOf, this.helper);
                final long adjustedTime = Math.max(0L, getTintList.values(this.helper.InstrumentAction(event.ah$b.Instrument)) + this.helper.InstrumentAction());
                
                final AppCompatSpinner$DialogPopup.values assignedEvent
                        = new AppCompatSpinner$DialogPopup.values(event.ag$a, event.ah$a,
                        event.HaptikSDK$a, adjustedRequest, adjustedTime, event.values, event.InstrumentAction,
                        event.valueOf, event.Instrument, event.toString
                );
                String createdKey = session2.key;
            }
        }
        
        // Only assigned sessions have their removal reported through callback.valueOf.
        if (!session1.assigned) {
            session1.assigned = true;
            String createdKey = session1.key;
        }
        
        // notified makes callback.$values fire at most once per session, and only while it is
        // current.
        if (session1.key.equals(this.currentKey) && !session1.notified) {
            session1.notified = true;
            this.callback.$values(event, session1.key);
        }
    }
    
    @Override
    public synchronized void valueOf(AppCompatSpinner$DialogPopup.values event) {
        // The old listener is kept so each session can map its index from the old listener to the
        // new one.
        notifyOnDismissListener previousListener = this.currentListener;
        this.currentListener = event.ah$a;
        Iterator<Session> iterator = this.sessions.values().iterator();
        
        while (iterator.hasNext()) {
            Session session = iterator.next();
            // A session survives only if its index still maps under the new listener and the event
            // has not expired it. Otherwise it is removed, and reported if it was assigned.
            if (session.remapIndex(previousListener, this.currentListener) && !session.isExpired(event)) {
                continue;
            }
            
            iterator.remove();
            if (session.assigned) {
                if (session.key.equals(this.currentKey)) {
                    this.currentKey = null;
                }
                
                this.callback.valueOf(event, session.key);
            }
        }
        // After pruning, the event's session becomes current.
        this.updateCurrent(event);
    }
    
    @Override
    public synchronized void valueOf(AppCompatSpinner$DialogPopup.values event, int flags) {
        boolean noFlags = flags == 0;
        Iterator<Session> iterator = this.sessions.values().iterator();
        
        while (iterator.hasNext()) {
            Session session = iterator.next();
            // Same pruning without remapping: only expiry removes sessions, and flags does not
            // change which ones go.
            if (!session.isExpired(event)) {
                continue;
            }
            
            iterator.remove();
            if (session.assigned) {
                boolean isCurrent = session.key.equals(this.currentKey);
                
                if (noFlags && isCurrent) {
                    boolean wasNotified = session.notified;
                }
                
                if (isCurrent) {
                    this.currentKey = null;
                }
                
                this.callback.valueOf(event, session.key);
            }
        }
        this.updateCurrent(event);
    }
    
    @Override
    public synchronized String InstrumentAction() {
        return this.currentKey;
    }
    
    @Override
    public synchronized void $values(AppCompatSpinner$DialogPopup.values event) {
        // Clears the current key first, then every session. Only assigned sessions are reported,
        // and only when a callback is set.
        this.currentKey = null;
        Iterator<Session> iterator = this.sessions.values().iterator();
        
        while (iterator.hasNext()) {
            Session session = iterator.next();
            iterator.remove();
            if (session.assigned) {
                if (this.callback != null) {
                    this.callback.valueOf(event, session.key);
                }
            }
        }
    }
    
    private void updateCurrent(AppCompatSpinner$DialogPopup.values event) {
        // Same ignore rule as InstrumentAction(event), but here it also clears the current
        // session.
        if (event.ah$a.InstrumentAction()) {
            this.currentKey = null;
            return;
        }
        
        // The previous current session is read before currentKey moves, for the comparison below.
        Session previous = this.sessions.get(this.currentKey);
        Session current = this.findOrCreate(event.HaptikSDK$a, event.ah$b);
        this.currentKey = current.key;
        // Runs with currentKey already on the event's session, so unless the skip rule fires, that
        // session is marked assigned and reported once.
        this.InstrumentAction(event);
        // When the request's Instrument() is true and the previous session is missing or differs
        // in version, Instrument or InstrumentAction, a session for the two-field request (valueOf
        // and $values) is found or created as well.
        if (event.ah$b != null && event.ah$b.Instrument() && (previous == null
                || previous.version != event.ah$b.$values
                || previous.requestValues == null || previous.requestValues.Instrument != event.ah$b.Instrument
                || previous.requestValues.InstrumentAction != event.ah$b.InstrumentAction)) {
            final getBaseline.values defaultRequest = new getBaseline.values(event.ah$b.valueOf, event.ah$b.$values);
            final String followUpKey = this.findOrCreate(event.HaptikSDK$a, defaultRequest).key;
            final String currentSessionKey = current.key;
        }
    }
    
    /**
     * Prefers any unversioned match, otherwise the lowest version; example: matches at versions 5
     * and 3 give the one at 3. With no match, a new session under a fresh id is stored.
     */
    private Session findOrCreate(int index, getBaseline.values request) {
        Session best = null;
        long bestVersion = Long.MAX_VALUE;
        Iterator<Session> iterator = this.sessions.values().iterator();
        
        while (iterator.hasNext()) {
            Session session = iterator.next();
            // bindVersion runs before matching, so an unversioned session at this index first
            // takes the request's version and can then match it.
            session.bindVersion(index, request);
            if (!session.matches(index, request)) {
                continue;
            }
            
            long version = session.version;
            // Equal versions replace the held session only when both carry request values; which
            // one wins then follows HashMap iteration order.
            if (version != -1L && version >= bestVersion) {
                if (version == bestVersion && getTintList.values(best).requestValues != null
                        && session.requestValues != null) {
                    best = session;
                }
            } else {
                best = session;
                bestVersion = version;
            }
        }
        
        if (best == null) {
            String id = this.idSupplier.get();
            best = new Session(id, index, request);
            this.sessions.put(id, best);
        }
        
        return best;
    }
    
    private static String generateId() {
        // 12 random bytes always encode to 16 Base64 characters.
        byte[] idBytes = new byte[12];
        RANDOM.nextBytes(idBytes);
        return Base64.encodeToString(idBytes, 10);
    }
    
    public static String newId() {
        return generateId();
    }
    
    final class Session {
        private final String key;
        /**
         * index may change on remap. version stays -1 until a request binds one. requestValues is
         * kept only for requests whose Instrument() is true.
         */
        private int index;
        private getBaseline.values requestValues;
        private long version;
        private boolean assigned;
        private boolean notified;
        
        public Session(String key, int index, getBaseline.values request) {
            this.key = key;
            this.index = index;
            this.version = request == null ? -1L : request.$values;
            if (request != null && request.Instrument()) {
                this.requestValues = request;
            }
        }
        
        public boolean remapIndex(notifyOnDismissListener previousListener, notifyOnDismissListener newListener) {
            // The remapped index is stored even when it is -1, since the caller removes the
            // session in that case.
            this.index = this.findIndex(previousListener, newListener, this.index);
            if (this.index == -1) {
                return false;
            } else if (this.requestValues == null) {
                return true;
            } else {
                // With stored request values, their valueOf must also resolve under the new
                // listener.
                return newListener.values(this.requestValues.valueOf) != -1;
            }
        }
        
        public boolean matches(int index, getBaseline.values request) {
            // No request matches by index. A session without request values matches a request
            // whose Instrument() is false and whose version equals its own. Otherwise version,
            // Instrument and InstrumentAction must all be equal.
            if (request == null) {
                return index == this.index;
            } else if (this.requestValues == null) {
                return !request.Instrument() && request.$values == this.version;
            } else {
                return request.$values == this.requestValues.$values && request.Instrument == this.requestValues.Instrument && request.InstrumentAction == this.requestValues.InstrumentAction;
            }
        }
        
        public void bindVersion(int index, getBaseline.values request) {
            // Only an unversioned session at the same index adopts a version, and only once.
            if (this.version == -1L && index == this.index && request != null) {
                this.version = request.$values;
            }
        }
        
        public boolean isExpired(AppCompatSpinner$DialogPopup.values event) {
            // Unversioned sessions never expire. With no request on the event, a session expires
            // when the event's index differs.
            if (this.version == -1L) {
                return false;
            } else if (event.ah$b == null) {
                return this.index != event.HaptikSDK$a;
            } else if (event.ah$b.$values > this.version) {
                return true;
            } else if (this.requestValues == null) {
                return false;
            } else {
                int groupIndex = event.ah$a.values(event.ah$b.valueOf);
                int localIndex = event.ah$a.values(this.requestValues.valueOf);
                // An older event version or an earlier position keeps the session; a later
                // position drops it.
                if (event.ah$b.$values < this.requestValues.$values || groupIndex < localIndex) {
                    return false;
                } else if (groupIndex > localIndex) {
                    return true;
                } else if (event.ah$b.Instrument()) {
                    // At the same position, (Instrument, InstrumentAction) is compared as a pair;
                    // example: stored 1,2 expires for 1,3 or 2,0 but not for 1,2.
                    int requestFirst = event.ah$b.Instrument;
                    int requestSecond = event.ah$b.InstrumentAction;
                    return requestFirst > this.requestValues.Instrument || requestFirst == this.requestValues.Instrument && requestSecond > this.requestValues.InstrumentAction;
                } else {
                    // Otherwise the event's values field decides: -1, or anything above the stored
                    // Instrument, expires the session.
                    return event.ah$b.values == -1 || event.ah$b.values > this.requestValues.Instrument;
                }
            }
        }
        
        private int findIndex(notifyOnDismissListener previousListener, notifyOnDismissListener newListener, int oldIndex) {
            // Indexes beyond the old listener's count are kept as they are if the new listener
            // still covers them, else they become -1.
            if (oldIndex >= previousListener.Instrument()) {
                return oldIndex >= newListener.Instrument() ? -1 : oldIndex;
            }
            // Fills the shared range for oldIndex; the loop reads its ag$a and HaptikSDK$b as
            // inclusive bounds.
            previousListener.$values(oldIndex, SessionTracker.this.range);
            
            for(int j = SessionTracker.this.range.ag$a; j <= SessionTracker.this.range.HaptikSDK$b; ++j) {
                int newIndex = newListener.values(previousListener.InstrumentAction(j));
                if (newIndex != -1) {
                    // The first entry that the new listener resolves decides the new index, read
                    // from helper.toString; if none resolves, -1 is returned.
                    return newListener.valueOf(newIndex, SessionTracker.this.helper).toString;
                }
            }
            
            return -1;
        }
        
    }
}
