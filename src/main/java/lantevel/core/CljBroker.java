package lantevel.core;

// the interface that defprotocol generates for the CljBroker protocol
public interface CljBroker {
    Object start(Object handlers);

    Object open(Object handlers);

    Object stop();

    Object close();

    Object send(Object from, Object to, Object data, Object qos, Object retain);
}
