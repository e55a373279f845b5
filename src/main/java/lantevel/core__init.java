/*
 * Initialises the clj-mqtt-broker.core namespace. __init0 fills the static fields with vars,
 * symbols, keywords and metadata maps. The static initializer then runs load with the compiler's
 * namespace and loader bindings pushed, and pops them even if load throws. load switches into the
 * namespace, defines ->QoS, and builds the CljBroker protocol: it checks the signature list,
 * merges into the protocol var its interface, signatures, method map, and one interned method var
 * plus builder for each method, then resets the method cache. Finally it binds -main. load reads
 * only fields that __init0 sets, so __init0 has to run first.
 */
package lantevel;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Every constant is a public static field, written once by __init0, so load can read the prebuilt
 * values without building them again.
 */
public class core__init {
    /**
     * Root of clojure.core/in-ns; load calls it with nsSymbol so that nsVar.get() later returns
     * clj-mqtt-broker.core for the intern calls.
     */
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Var for ->QoS; load sets its metadata from qosMeta before binding the root, so the var
     * already carries its arglists and source position when it becomes callable.
     */
    public static Var qosCtorVar;
    public static AFn qosMeta;
    /**
     * Resolved by name in __init0, so a missing lantevel.core.CljBroker interface stops
     * initialisation before load runs.
     */
    public static Object cljBrokerClass;
    public static Var alterMeta;
    public static Var cljBrokerVar;
    public static Var assocVar;
    /**
     * load uses this with alter-meta! and assoc to set the protocol var's :doc to nil.
     */
    public static Keyword docKeyword;
    public static Var assertSameProtocol;
    /**
     * The signature list that assert-same-protocol compares against the current CljBroker var
     * before that var's root is replaced.
     */
    public static ISeq protocolSigs;
    public static Var alterVarRoot;
    public static Var mergeVar;
    /**
     * Base protocol map holding :on, the interface name as a symbol, and :on-interface, the class.
     * assoc adds :sigs, :var, :method-map and :method-builders to it.
     */
    public static AFn protocolMap;
    public static Keyword sigsKeyword;
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    /**
     * Maps each method keyword to itself, so every protocol method keeps the name of its interface
     * method.
     */
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    /**
     * Each method has a pair of fields: a symbol with its doc and arglists, used as the name of
     * the interned var, and a map that becomes that var's metadata after :protocol is merged in.
     */
    public static AFn stopSigWithMeta;
    public static AFn stopMethodMap;
    public static Keyword protocolKeyword;
    public static AFn sendWithMeta;
    public static AFn sendMethodMap;
    public static AFn closeWithMeta;
    public static AFn closeMethodMap;
    public static AFn startWithMeta;
    public static AFn startMethodMap;
    public static AFn openWithMeta;
    public static AFn openMethodMap;
    public static Var resetMethodsVar;
    public static AFn cljBrokerSym;
    /**
     * Same var object that core_2 reads in main, because both RT.var and Var.internPrivate intern
     * the var in clj-mqtt-broker.core.
     */
    public static Var mainVar;

    /**
     * The steps run in a fixed order: enter the namespace, run the loading function, define ->QoS,
     * set up the protocol, and bind -main last.
     */
    public static void load() {
        ((IFn) inNs.getRawRoot()).invoke(nsSymbol);
        // Runs the namespace's loading function right after the namespace switch and before any
        // var here is bound.
        new core$loading__6789__auto____171().invoke();
        // Skipped only when the namespace being loaded is clojure.core itself. Here nsSymbol is
        // clj-mqtt-broker.core, so the transaction always runs.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                // Runs as an STM transaction, which may be retried after a ref conflict; checked
                // exceptions are rethrown unwrapped through sneakyThrow.
                LockingTransaction.runInTransaction(new core$fn__173());
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        // Metadata is attached before bindRoot, so no caller can see the bound function without
        // its arglists.
        qosCtorVar.setMeta((IPersistentMap) qosMeta);
        qosCtorVar.bindRoot(new core$__GT_QoS());
        new core$fn__186().invoke();
        ((IFn) alterMeta.getRawRoot()).invoke(cljBrokerVar, assocVar.getRawRoot(), docKeyword, null);
        // The check runs against the old root. The next step merges into the root a map built from
        // protocolMap. In that map each of the five methods is interned in *ns* as a var under its
        // symbol, with its method map plus :protocol as metadata, and keyed to its builder
        // function. -reset-methods then clears the cache of the new root.
        assertSameProtocol.invoke(cljBrokerVar, protocolSigs);
        // merge the CljBroker protocol's signatures, method map and method builders into its var
        ((IFn) alterVarRoot.getRawRoot()).invoke(cljBrokerVar, mergeVar.getRawRoot(), ((IFn) assocVar.getRawRoot()).invoke(protocolMap, sigsKeyword, sigsMap, varKeyword, cljBrokerVar, methodMapKeyword, methodMap, methodBuildersKeyword, RT.map(((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(stopSigWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(stopMethodMap, RT.mapUniqueKeys(protocolKeyword, cljBrokerVar)))), new core$fn__189(), ((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(sendWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(sendMethodMap, RT.mapUniqueKeys(protocolKeyword, cljBrokerVar)))), new core$fn__200(), ((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(closeWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(closeMethodMap, RT.mapUniqueKeys(protocolKeyword, cljBrokerVar)))), new core$fn__221(), ((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(startWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(startMethodMap, RT.mapUniqueKeys(protocolKeyword, cljBrokerVar)))), new core$fn__232(), ((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(openWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(openMethodMap, RT.mapUniqueKeys(protocolKeyword, cljBrokerVar)))), new core$fn__245())));
        ((IFn) resetMethodsVar.getRawRoot()).invoke(cljBrokerVar.getRawRoot());
        new core$fn__258().invoke();
        // Until this binding exists, core_2.main throws UnsupportedOperationException.
        mainVar.bindRoot(new core$_main());
    }

    static {
        // The fields come first because load dereferences them; calling load with the fields still
        // null would fail with a NullPointerException.
        __init0();
        // Pushes thread bindings that include *ns*, with this class's loader as the compiler
        // loader. The in-ns call in load therefore changes only this thread's binding of *ns*.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lantevel.core__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above even when load throws, so the caller's *ns* is
            // restored.
            Var.popThreadBindings();
        }
    }

    /**
     * Builds each constant that load needs; it is public and static but is called only from the
     * static initializer shown here.
     */
    public static void __init0() {
        inNs = (Var) RT.var("clojure.core", "in-ns");
        // Unqualified symbols; load compares them with equals to decide whether the transaction
        // runs.
        nsSymbol = (AFn) Symbol.intern((String) null, "clj-mqtt-broker.core");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        qosCtorVar = (Var) RT.var("clj-mqtt-broker.core", "->QoS");
        qosMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "qos")))), RT.keyword((String) null, "line"), 7, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "lantevel/core.clj");
        cljBrokerClass = RT.classForName("lantevel.core.CljBroker");
        alterMeta = (Var) RT.var("clojure.core", "alter-meta!");
        cljBrokerVar = (Var) RT.var("clj-mqtt-broker.core", "CljBroker");
        assocVar = (Var) RT.var("clojure.core", "assoc");
        docKeyword = RT.keyword((String) null, "doc");
        assertSameProtocol = (Var) RT.var("clojure.core", "assert-same-protocol");
        // The order is start, open, stop, close, send. start and open take o and handlers tagged
        // InterceptHandler, stop and close take only o, and send takes o, from, to, data, qos and
        // retain?.
        protocolSigs = (ISeq) PersistentList.create(Arrays.asList(((IObj) Symbol.intern((String) null, "start")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), ((IObj) Symbol.intern((String) null, "open")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), ((IObj) Symbol.intern((String) null, "stop")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), ((IObj) Symbol.intern((String) null, "close")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), ((IObj) Symbol.intern((String) null, "send")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?"))))))));
        alterVarRoot = (Var) RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var) RT.var("clojure.core", "merge");
        protocolMap = (AFn) RT.map(RT.keyword((String) null, "on"), Symbol.intern((String) null, "lantevel.core.CljBroker"), RT.keyword((String) null, "on-interface"), RT.classForName("lantevel.core.CljBroker"));
        sigsKeyword = RT.keyword((String) null, "sigs");
        // Keyed by method keyword. Each entry holds :tag nil, :name as the meta-carrying symbol,
        // :arglists the same as in protocolSigs, and :doc nil.
        sigsMap = (AFn) RT.map(RT.keyword((String) null, "start"), RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "start")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))), RT.keyword((String) null, "doc"), null), RT.keyword((String) null, "open"), RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "open")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))), RT.keyword((String) null, "doc"), null), RT.keyword((String) null, "stop"), RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "stop")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))), RT.keyword((String) null, "doc"), null), RT.keyword((String) null, "close"), RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "close")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))), RT.keyword((String) null, "doc"), null), RT.keyword((String) null, "send"), RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "send")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?")))), RT.keyword((String) null, "doc"), null));
        varKeyword = RT.keyword((String) null, "var");
        methodMapKeyword = RT.keyword((String) null, "method-map");
        methodMap = (AFn) RT.map(RT.keyword((String) null, "open"), RT.keyword((String) null, "open"), RT.keyword((String) null, "start"), RT.keyword((String) null, "start"), RT.keyword((String) null, "close"), RT.keyword((String) null, "close"), RT.keyword((String) null, "stop"), RT.keyword((String) null, "stop"), RT.keyword((String) null, "send"), RT.keyword((String) null, "send"));
        methodBuildersKeyword = RT.keyword((String) null, "method-builders");
        internVar = (Var) RT.var("clojure.core", "intern");
        // load reads this with get(), not getRawRoot, so it sees the thread binding that in-ns set
        // rather than the root namespace.
        nsVar = (Var) RT.var("clojure.core", "*ns*");
        withMetaVar = (Var) RT.var("clojure.core", "with-meta");
        // The stop pair. The send, close, start and open pairs below are built the same way, each
        // with its own arglists.
        stopSigWithMeta = (AFn) ((IObj) Symbol.intern((String) null, "stop")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"))))));
        stopMethodMap = (AFn) RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "stop")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))), RT.keyword((String) null, "doc"), null);
        protocolKeyword = RT.keyword((String) null, "protocol");
        sendWithMeta = (AFn) ((IObj) Symbol.intern((String) null, "send")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?"))))));
        sendMethodMap = (AFn) RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "send")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), Symbol.intern((String) null, "from"), Symbol.intern((String) null, "to"), Symbol.intern((String) null, "data"), Symbol.intern((String) null, "qos"), Symbol.intern((String) null, "retain?")))), RT.keyword((String) null, "doc"), null);
        closeWithMeta = (AFn) ((IObj) Symbol.intern((String) null, "close")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"))))));
        closeMethodMap = (AFn) RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "close")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o")))), RT.keyword((String) null, "doc"), null);
        startWithMeta = (AFn) ((IObj) Symbol.intern((String) null, "start")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler"))))))));
        startMethodMap = (AFn) RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "start")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))), RT.keyword((String) null, "doc"), null);
        openWithMeta = (AFn) ((IObj) Symbol.intern((String) null, "open")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler"))))))));
        openMethodMap = (AFn) RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"), ((IObj) Symbol.intern((String) null, "open")).withMeta(RT.map(RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))))), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "o"), ((IObj) Symbol.intern((String) null, "handlers")).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "InterceptHandler")))))), RT.keyword((String) null, "doc"), null);
        // load calls this with the merged protocol map, after alter-var-root has replaced the
        // root.
        resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
        cljBrokerSym = (AFn) Symbol.intern((String) null, "CljBroker");
        // Interned again here, so it resolves to the existing var when core_2 has already created
        // it.
        mainVar = (Var) RT.var("clj-mqtt-broker.core", "-main");
    }
}
