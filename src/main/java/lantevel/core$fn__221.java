package lantevel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import lantevel.core.CljBroker;

// method builder of the protocol's close: -reset-methods hands it the cache and binds the var to the fn it returns
public final class core$fn__221 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new fn__224(new fn__222());
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    // the interface method, for a target that implements CljBroker
    public static final class fn__222 extends AFunction {
        public Object invoke(Object o) {
            return ((CljBroker) o).close();
        }
    }

    // the protocol fn: the target class's implementation from the cache, else from -cache-protocol-fn
    public static final class fn__224 extends AFunction {
        final Object interf;

        public fn__224(Object interf) {
            this.interf = interf;
        }

        public Object invoke(Object o) {
            IFn f = __methodImplCache.fnFor(Util.classOf(o));
            if (f == null) {
                f = (IFn) ((IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, o, core__init.cljBrokerClass, interf);
            }
            return f.invoke(o);
        }
    }
}
