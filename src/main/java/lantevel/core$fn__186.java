/*
 * Binds the CljBroker var's root to an empty map only on the first run; later runs return null and
 * keep the existing root.
 */
package lantevel;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.Var;

// (defonce CljBroker {})
public final class core$fn__186 extends AFunction {
    public Object invoke() {
        Var var = core__init.cljBrokerVar;
        if (var.hasRoot()) {
            return null;
        }
        var.bindRoot(PersistentArrayMap.EMPTY);
        return var;
    }
}
