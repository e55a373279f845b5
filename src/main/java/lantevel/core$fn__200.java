package lantevel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import lantevel.core.CljBroker;

// method builder of the protocol's send: -reset-methods hands it the cache and binds the var to the fn it returns
public final class core$fn__200 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new fn__203(new fn__201());
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    // the interface method, for a target that implements CljBroker
    public static final class fn__201 extends AFunction {
        public Object invoke(Object o, Object from, Object to, Object data, Object qos, Object retain) {
            return ((CljBroker) o).send(from, to, data, qos, retain);
        }
    }

    // the protocol fn: the target class's implementation from the cache, else from -cache-protocol-fn
    public static final class fn__203 extends AFunction {
        final Object interf;

        public fn__203(Object interf) {
            this.interf = interf;
        }

        public Object invoke(Object o, Object from, Object to, Object data, Object qos, Object retain) {
            IFn f = __methodImplCache.fnFor(Util.classOf(o));
            if (f == null) {
                f = (IFn) ((IFn) cacheProtocolFnVar.getRawRoot()).invoke(this, o, core__init.cljBrokerClass, interf);
            }
            return f.invoke(o, from, to, data, qos, retain);
        }
    }
}
