/*
 * Builds solver components from the parts of one SolverContext and one SystemSettings, both
 * captured at construction. The constructor reads the row source, caches, finders and checkers out
 * of the context once, and each create method then wires fresh objects from them. Many create
 * methods call one another, so a single call such as createConfig builds a whole chain of new
 * DisplaySolver, LinearSolver and related instances. Every DisplaySolver receives the same
 * pendingKeys list and the current session key, so setSession must come before any builder whose
 * result needs that key or executor. reset tears down the context and held state, while the two
 * flag maps are static and shared by all instances.
 */
package o;

import com.conviva.api.SystemSettings;
import com.conviva.session.SessionFactory;
import com.conviva.utils.Config;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SystemComponentFactory {

    private RowSource arrayRow;
    private CallbackExecutor executor;
    private SystemSettings initSettings;
    private Map<String, Object> pWatchAssetId;

    private PivotCandidateFinder pivotCandidate;

    private SolverContext solverContext;
    private HeadFinder stateManager;

    private InverseSolver inverseSolver;

    private PositiveVariableChecker positiveChecker;
    /**
     * One list object shared by every DisplaySolver this factory builds. It is created as a
     * LinkedList, which the cast in drainPendingKeys relies on.
     */
    private List<String> pendingKeys = new LinkedList();

    private VariableValueSource variableValueSource;
    private String sessionKey = null;
    /**
     * Static, so shared across all factories. Each stays null until its setter first receives a
     * non-empty map.
     */
    private static Map<String, Boolean> pPlayerFlags = null;
    private static Map<String, Boolean> pAdFlags = null;

    @Deprecated
    public SystemComponentFactory(SolverContext solverContext, SystemSettings systemSettings) {
        // solverContext must be non-null, since its getters are called immediately to fill the
        // fields below.
        this.solverContext = solverContext;
        this.arrayRow = solverContext.getRowSource();
        this.variableCache = this.solverContext.getVariableCache();
        this.pivotCandidate = this.solverContext.getPivotCandidateFinder();
        this.inverseSolver = this.solverContext.getInverseSolver();
        this.positiveChecker = this.solverContext.getPositiveChecker();
        this.stateManager = this.solverContext.getHeadFinder();
        this.variableValueSource = this.solverContext.getVariableValueSource();
        // A null argument falls back to default settings, so getInitSettings returns non-null
        // until reset clears it.
        if (systemSettings == null) {
            this.initSettings = new SystemSettings();
        } else {
            this.initSettings = systemSettings;
        }
    }

    /**
     * The key and executor are read by later buildDisplaySolver and createBfsSolver calls. Objects
     * built earlier keep the values they were given.
     */
    public void setSession(String str, CallbackExecutor callbackExecutor) {
        this.sessionKey = str;
        this.executor = callbackExecutor;
    }

    public void setExtras(Map<String, Object> map) {
        // The map reference is stored as passed and handed unchanged to each optimizer built
        // afterwards.
        this.pWatchAssetId = map;
    }

    // Releases the context, drops the held state and resets the shared registries.
    public void reset() {
        SolverContext solverContext = this.solverContext;
        if (solverContext != null) {
            // Released before the reference is dropped, so the context is released only once even
            // if reset runs again.
            solverContext.release();
            this.solverContext = null;
        }
        this.sessionKey = null;
        this.initSettings = null;
        List<String> list = this.pendingKeys;
        if (list != null) {
            list.clear();
            this.pendingKeys = null;
        }
        RowDefinitionRegistry.reset();
        RowEqualsRegistry.reset();
    }

    /**
     * Builds a new DisplaySolver on each call, passing the shared pendingKeys list and the session
     * key current at that moment.
     */
    public DisplaySolver buildDisplaySolver() {
        return new DisplaySolver(this.stateManager, this.arrayRow, getInitSettings(), this.pendingKeys, this.sessionKey);
    }

    public SessionFactory createSessionFactory(CallbackExecutor callbackExecutor, Config config) {
        return new SessionFactory(callbackExecutor, config, this);
    }

    public BreadthFirstSolver createBfsSolver() {
        // Builds two DisplaySolvers, one passed directly and one inside the new LinearSolver.
        return new BreadthFirstSolver(buildDisplaySolver(), createLinearSystem(), this.executor);
    }

    public RowAdder createRowAdder() {
        return new RowAdder(createCenterPointAdder());
    }

    public LinearSolver createLinearSystem() {
        return new LinearSolver(buildDisplaySolver(), this.pivotCandidate, getInitSettings());
    }

    public VariableAcquirer createVariableAcquirer() {
        return new VariableAcquirer(buildDisplaySolver(), createBfsSolver(), getInitSettings());
    }

    public DisplayStrengthSolver createDisplayStrengthSolver() {
        return new DisplayStrengthSolver(this.arrayRow);
    }

    public CenterPointAdder createCenterPointAdder() {
        return new CenterPointAdder(buildDisplaySolver(), this.variableCache, createVariableAcquirer());
    }

    public TableSizeIncreaser createTableSizeIncreaser() {
        return new TableSizeIncreaser(buildDisplaySolver(), this.inverseSolver, createRowAdder(), getInitSettings());
    }

    public Config createConfig() {
        // Triggers the longest chain: createTableSizeIncreaser calls createRowAdder, then
        // createCenterPointAdder, then createVariableAcquirer, then createBfsSolver, which calls
        // createLinearSystem. Each step constructs its own DisplaySolver instances.
        return new Config(buildDisplaySolver(), createTableSizeIncreaser(), createErrorAdder());
    }

    public OptimizerSolver createOptimizer() {
        return new OptimizerSolver(buildDisplaySolver(), this.positiveChecker, createVariableAcquirer(), this.pWatchAssetId);
    }

    public PositiveVariableChecker getPositiveChecker() {
        return this.positiveChecker;
    }

    public KeyVariableChecker createKeyVariableCheck() {
        return new KeyVariableChecker();
    }

    public VariableValueSource getVariableValueSource() {
        return this.variableValueSource;
    }

    public ErrorAdder createErrorAdder() {
        return new PivotInVariablesPicker();
    }

    // Returns a copy of the pending keys and empties the list.
    public List<String> drainPendingKeys() {
        List<String> list = this.pendingKeys;
        // The copy is taken before clearing, so the caller keeps the keys while the shared list
        // empties for every DisplaySolver that holds it. This must run before reset, which sets
        // the list to null.
        LinkedList linkedList = (LinkedList) ((LinkedList) list).clone();
        this.pendingKeys.clear();
        return linkedList;
    }

    public SystemSettings getInitSettings() {
        return this.initSettings;
    }

    // Null or empty maps leave the current flags unchanged.
    public static void setPrimaryFlags(Map<String, Boolean> map) {
        if (map != null && map.size() != 0) {
            Map<String, Boolean> map2 = pPlayerFlags;
            if (map2 == null) {
                // The first non-empty map is copied into a new HashMap, so later edits to the
                // caller's map do not reach the flags.
                pPlayerFlags = new HashMap<>(map);
            } else {
                // Later calls clear and refill the same map object, so a reference returned
                // earlier by getPrimaryFlags sees the new contents. For example, existing
                // {b=false} replaced with {a=true} becomes {a=true}.
                map2.clear();
                pPlayerFlags.putAll(map);
            }
        }
    }

    public Map<String, Boolean> getPrimaryFlags() {
        // Returns the shared static map itself rather than a copy, or null if no flags have been
        // set yet.
        return pPlayerFlags;
    }

    // Null or empty maps leave the current flags unchanged.
    public static void setSecondaryFlags(Map<String, Boolean> map) {
        if (map != null && map.size() != 0) {
            Map<String, Boolean> map2 = pAdFlags;
            if (map2 == null) {
                pAdFlags = new HashMap<>(map);
            } else {
                map2.clear();
                pAdFlags.putAll(map);
            }
        }
    }

    public Map<String, Boolean> getSecondaryFlags() {
        return pAdFlags;
    }

    public VariableCache getRecyclableCache() {
        return this.variableCache;
    }

    /**
     * Declared last but filled in the constructor from the context, like the other fields.
     */
    private VariableCache variableCache;
}
