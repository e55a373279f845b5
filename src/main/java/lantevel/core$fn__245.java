package lantevel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import lantevel.core.CljBroker;

// method builder of the protocol's open: -reset-methods hands it the cache and binds the var to the fn it returns
public final class core$fn__245 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new fn__248(new fn__246());
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    // the interface method, for a target that implements CljBroker
    public static final class fn__246 extends AFunction {
        public Object invoke(Object o, Object handlers) {
            return ((CljBroker) o).open(handlers);
        }
    }

    // the protocol fn: the target class's implementation from the cache, else from -cache-protocol-fn
    public static final class fn__248 extends AFunction {
        final Object interf;

        public fn__248(Object interf) {
            this.interf = interf;
        }

        public Object invoke(Object o, Object handlers) {
            IFn f = __methodImplCache.fnFor(Util.classOf(o));
            if (f == null) {
                f = (IFn) ((IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, o, core__init.cljBrokerClass, interf);
            }
            return f.invoke(o, handlers);
        }
    }
}
