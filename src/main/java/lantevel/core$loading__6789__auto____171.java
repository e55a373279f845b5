/*
 * Runs when the namespace loads. With Compiler.LOADER bound to this class's class loader, it
 * refers every clojure.core var into the namespace except send, so the name send stays free for
 * the protocol's own method.
 */
package lantevel;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// the ns form's loading fn: refers clojure.core into the namespace, all but the send that the protocol defines
public final class core$loading__6789__auto____171 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Keyword excludeKeyword = RT.keyword(null, "exclude");
    public static final Object excludedSymbols = Tuple.create(Symbol.intern(null, "send"));

    public Object invoke() {
        // The binding is pushed first and popped in finally, so it never outlives this call on the
        // thread, even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol, excludeKeyword, excludedSymbols);
        } finally {
            Var.popThreadBindings();
        }
    }
}
