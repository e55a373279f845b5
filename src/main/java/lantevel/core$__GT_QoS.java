package lantevel;

import clojure.lang.AFunction;
import clojure.lang.RT;
import io.netty.handler.codec.mqtt.MqttQoS;

// (defn ->QoS [qos] (MqttQoS/valueOf (int qos)))
public final class core$__GT_QoS extends AFunction {
    public Object invoke(Object qos) {
        return MqttQoS.valueOf(RT.intCast(qos));
    }
}
