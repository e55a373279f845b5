/*
 * Integration tests that drive the CljBroker protocol fns against a real Moquette broker on a free
 * local port, using Paho clients to publish and subscribe. The namespace's fns are read once
 * before all tests. Each test that starts a broker stores it in the server field so the @After
 * hook stops it. Tests that stop it themselves set the field to null first. Host and port reach
 * the broker as system properties, which the start fn copies into its config.
 */
package lantevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import lantevel.core.CljBroker;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class CoreTest {
    private static IFn start, open, stop, close, send;
    private Server server;
    private int port;

    @BeforeClass
    public static void loadNamespace() throws Exception {
        // Comes before the var roots below are read.
        Class.forName("lantevel.core_2");
        start = fn("start");
        open = fn("open");
        stop = fn("stop");
        close = fn("close");
        send = fn("send");
        // The start fn builds its config from System.getProperties, so this host setting reaches
        // every broker these tests start.
        System.setProperty("host", "127.0.0.1");
    }

    private static IFn fn(String name) {
        return (IFn) RT.var(core__init.nsSymbol.toString(), name).getRawRoot();
    }

    @After
    public void stopBroker() {
        // Null when the test never started a broker or already stopped it itself.
        if (server != null) {
            server.stopServer();
        }
    }

    private void usePort() throws Exception {
        // Binding port 0 makes the OS pick a free port; the socket is closed before the broker
        // uses that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("port", Integer.toString(port));
    }

    private Server broker(IFn startFn, Object handlers) throws Exception {
        usePort();
        server = new Server();
        startFn.invoke(server, handlers);
        return server;
    }

    private MqttClient client(String id) throws MqttException {
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + port, id, new MemoryPersistence());
        client.connect();
        return client;
    }

    private static BlockingQueue<MqttMessage> subscribe(MqttClient client, String topic, int qos) throws MqttException {
        // Capacity 10, so add throws if more than ten messages arrive before they are polled.
        BlockingQueue<MqttMessage> received = new ArrayBlockingQueue<>(10);
        client.subscribe(topic, qos, (t, message) -> received.add(message));
        return received;
    }

    @Test
    public void startNotifiesHandlersOfConnectAndPublish() throws Exception {
        BlockingQueue<String> seen = new ArrayBlockingQueue<>(10);
        broker(start, PersistentVector.create(new AbstractInterceptHandler() {
            public String getID() {
                return "recorder";
            }

            public void onConnect(InterceptConnectMessage msg) {
                seen.add("connect " + msg.getClientID());
            }

            public void onPublish(InterceptPublishMessage msg) {
                seen.add("publish " + msg.getTopicName());
            }
        }));
        client("c1").publish("a/b", "hi".getBytes(), 0, false);
        // The test expects the connect event first, then the publish.
        assertEquals("connect c1", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("publish a/b", seen.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void sendReachesSubscribersAndRetains() throws Exception {
        broker(start, null);
        BlockingQueue<MqttMessage> live = subscribe(client("sub"), "t/live", 2);
        // QoS 2 and a non-ASCII string check that send encodes the payload as UTF-8 and maps 2 to
        // EXACTLY_ONCE.
        send.invoke(server, "broker", "t/live", "héllo", 2, false);
        MqttMessage message = live.poll(5, TimeUnit.SECONDS);
        assertArrayEquals("héllo".getBytes("UTF-8"), message.getPayload());
        assertEquals(2, message.getQos());

        // The message is retained with QoS 1 before anyone subscribes, so the late client receives
        // it only because the broker kept it.
        send.invoke(server, "broker", "t/kept", "kept", 1, true);
        MqttMessage retained = subscribe(client("late"), "t/kept", 1).poll(5, TimeUnit.SECONDS);
        assertEquals("kept", new String(retained.getPayload(), "UTF-8"));
        assertEquals(1, retained.getQos());
        assertTrue(retained.isRetained());
    }

    private void assertClosed() {
        try {
            // Connecting must fail; a successful connect means the broker is still listening on
            // the port.
            client("after").disconnect();
            fail("connected to a stopped broker");
        } catch (MqttException expected) {
        }
    }

    @Test
    public void stopClosesThePort() throws Exception {
        stop.invoke(broker(start, PersistentVector.EMPTY));
        // The broker is already stopped, so the @After hook must not stop it again.
        server = null;
        assertClosed();
    }

    @Test
    public void openAndCloseStartAndStop() throws Exception {
        broker(open, PersistentVector.EMPTY);
        BlockingQueue<MqttMessage> received = subscribe(client("sub"), "o", 0);
        // A retain of nil counts as false in send.
        send.invoke(server, "broker", "o", "x", 0, null);
        assertEquals("x", new String(received.poll(5, TimeUnit.SECONDS).getPayload(), "UTF-8"));
        close.invoke(server);
        server = null;
        assertClosed();
    }

    @Test
    public void qosMapsValidLevelsAndRefusesOthers() {
        IFn qos = (IFn) core__init.qosCtorVar.getRawRoot();
        // The test passes Longs; ->QoS casts them to int before MqttQoS.valueOf, which rejects 3.
        assertEquals(MqttQoS.AT_MOST_ONCE, qos.invoke(0L));
        assertEquals(MqttQoS.EXACTLY_ONCE, qos.invoke(2L));
        try {
            qos.invoke(3L);
            fail("QoS 3 accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void protocolDispatch() {
        try {
            // A String has no CljBroker implementation, so the protocol fn finds none in its cache
            // or through -cache-protocol-fn and throws.
            stop.invoke("not a broker");
            fail("stop dispatched on a String");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("No implementation of method: :stop"));
        }
        CljBroker own = new CljBroker() {
            public Object start(Object handlers) {
                return "start " + handlers;
            }

            public Object open(Object handlers) {
                return null;
            }

            public Object stop() {
                return "own stop";
            }

            public Object close() {
                return null;
            }

            public Object send(Object from, Object to, Object data, Object qos, Object retain) {
                return null;
            }
        };
        // An object that implements the CljBroker interface dispatches straight to its own methods
        // without any extend.
        assertEquals("own stop", stop.invoke(own));
        assertEquals("start 1", start.invoke(own, 1));
    }

    @Test
    public void requireFindsTheLoadedNamespace() {
        // fn__173 recorded the namespace in *loaded-libs*, so require accepts it without loading
        // it again.
        RT.var("clojure.core", "require").invoke(core__init.nsSymbol);
    }

    @Test(expected = IllegalStateException.class)
    public void sendToAStoppedBrokerThrows() {
        // A Server that was never started rejects internalPublish with IllegalStateException, and
        // send lets that exception through.
        send.invoke(new Server(), "broker", "t", "x", 0, false);
    }

    @Test
    public void mainRunsABroker() throws Exception {
        usePort();
        // main keeps its server to itself, so the @After hook does not stop this broker; only its
        // shutdown hook does, when the JVM exits.
        core_2.main(new String[0]);
        MqttClient client = client("main");
        BlockingQueue<MqttMessage> received = subscribe(client, "m", 1);
        client.publish("m", "through main".getBytes(), 1, false);
        assertEquals("through main", new String(received.poll(5, TimeUnit.SECONDS).getPayload(), "UTF-8"));
    }
}
