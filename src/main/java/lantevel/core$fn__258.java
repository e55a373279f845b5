/*
 * Registers implementations of the CljBroker protocol for Moquette's Server through
 * clojure.core/extend. start and open share one fn, which starts the broker with a config read
 * from the JVM system properties and the given intercept handlers. stop and close share another
 * fn, which stops it. send publishes a string payload from inside the broker, converting its qos
 * through the ->QoS fn and its retain flag by Clojure truthiness.
 */
package lantevel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.InterceptHandler;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

// extends the CljBroker protocol to Moquette's Server: open is start, close is stop
public final class core$fn__258 extends AFunction {
    public static final Var extendVar = RT.var("clojure.core", "extend");
    public static final Object serverClass = RT.classForName("io.moquette.broker.Server");

    public Object invoke() {
        Object start = new fn__259();
        Object stop = new fn__261();
        // The keys are the protocol's method keywords; start/open and stop/close map to the same
        // fn objects, so each pair behaves identically.
        return ((IFn) extendVar.getRawRoot()).invoke(serverClass, core__init.cljBrokerVar.getRawRoot(), RT.mapUniqueKeys(RT.keyword(null, "start"), start, RT.keyword(null, "open"), start, RT.keyword(null, "stop"), stop, RT.keyword(null, "close"), stop, RT.keyword(null, "send"), new fn__263()));
    }

    // (fn [o handlers] (.startServer o (MemoryConfig. (System/getProperties)) handlers))
    public static final class fn__259 extends AFunction {
        @SuppressWarnings("unchecked")
        public Object invoke(Object o, Object handlers) {
            // The handlers value must be a java.util.List such as a Clojure vector; the tests also
            // pass nil.
            try {
                ((Server) o).startServer(new MemoryConfig(System.getProperties()), (List<? extends InterceptHandler>) handlers);
            } catch (IOException e) {
                // sneakyThrow rethrows the checked IOException as it is, so callers see the
                // IOException itself even though invoke declares none.
                throw Util.sneakyThrow(e);
            }
            return null;
        }
    }

    // (fn [o] (.stopServer o))
    public static final class fn__261 extends AFunction {
        public Object invoke(Object o) {
            ((Server) o).stopServer();
            return null;
        }
    }

    // (fn [o from to data qos retain?] (.internalPublish o message from)), the message a PUBLISH of data to the topic to
    public static final class fn__263 extends AFunction {
        /**
         * to and data must be Strings, and data is copied into a fresh buffer as UTF-8. qos goes
         * through ->QoS, so 3 throws IllegalArgumentException. A retain of nil or false publishes
         * without retaining; any other value retains.
         */
        public Object invoke(Object o, Object from, Object to, Object data, Object qos, Object retain) {
            ((Server) o).internalPublish(MqttMessageBuilders.publish()
                    .topicName((String) to)
                    .payload(Unpooled.copiedBuffer(((String) data).getBytes(StandardCharsets.UTF_8)))
                    .qos((MqttQoS) ((IFn) core__init.qosCtorVar.getRawRoot()).invoke(qos))
                    .retained(RT.booleanCast(retain))
                    .build(), (String) from);
            return null;
        }
    }
}
