/*
 * Builds a Moquette Server and starts it through the start var with an empty handler vector. It
 * then registers a JVM shutdown hook whose fn stops that same server through the stop var.
 */
package lantevel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import io.moquette.broker.Server;

// (defn -main [& args]): starts a broker with no handlers, and stops it when the JVM shuts down
public final class core$_main extends RestFn {
    /**
     * Both vars are resolved once, when the class loads, but their roots are read on each call, so
     * rebinding a root changes what runs.
     */
    public static final Var startVar = RT.var("clj-mqtt-broker.core", "start");
    public static final Var stopVar = RT.var("clj-mqtt-broker.core", "stop");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(Object args) {
        Object server = new Server();
        ((IFn) startVar.getRawRoot()).invoke(server, PersistentVector.EMPTY);
        // The hook's fn holds this server instance, so a JVM shutdown stops the broker this call
        // started.
        Runtime.getRuntime().addShutdownHook(new Thread(new fn__271(server)));
        return null;
    }

    // (fn [] (stop server))
    public static final class fn__271 extends AFunction {
        final Object server;

        public fn__271(Object server) {
            this.server = server;
        }

        public Object invoke() {
            return ((IFn) stopVar.getRawRoot()).invoke(server);
        }
    }
}
