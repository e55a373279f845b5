/*
 * Routes equals, toString, hashCode, clone and main to functions held in clj-mqtt-broker.core
 * vars. Each instance method falls back to the Object behaviour when its var is unbound or holds
 * null, but main has no fallback. The static initializer loads the lantevel/core resource once,
 * when the class is initialised, before any of these methods can run.
 */
package lantevel;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

// gen-class stub: each method delegates to the matching var in clj-mqtt-broker.core when it is bound
public class core_2 {
    /**
     * internPrivate creates the var if it does not exist yet, so these fields are never null;
     * isBound then tells whether a function was supplied.
     */
    private static final Var mainVar = Var.internPrivate("clj-mqtt-broker.core", "-main");
    private static final Var equalsVar = Var.internPrivate("clj-mqtt-broker.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("clj-mqtt-broker.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("clj-mqtt-broker.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("clj-mqtt-broker.core", "-clone");

    public boolean equals(Object obj) {
        Var var = equalsVar;
        Object fn = var.isBound() ? var.get() : null;
        // A nil result from the function gives a NullPointerException at booleanValue, and a
        // non-Boolean result gives a ClassCastException; neither falls back to Object.equals.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue() : super.equals(obj);
    }

    public String toString() {
        Var var = toStringVar;
        Object obj = var.isBound() ? var.get() : null;
        return obj != null ? (String) ((IFn) obj).invoke(this) : super.toString();
    }

    public int hashCode() {
        Var var = hashCodeVar;
        Object obj = var.isBound() ? var.get() : null;
        // Any Number is accepted and intValue truncates it, so a long hash of 4294967297 becomes
        // 1.
        return obj != null ? ((Number) ((IFn) obj).invoke(this)).intValue() : super.hashCode();
    }

    public Object clone() {
        try {
            Var var = cloneVar;
            Object obj = var.isBound() ? var.get() : null;
            // clone declares no checked exception, so an exception from Object.clone or from the
            // function reaches the caller unwrapped through sneakyThrow.
            return obj != null ? ((IFn) obj).invoke(this) : super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void main(String[] argv) {
        Var var = mainVar;
        Object obj = var.isBound() ? var.get() : null;
        if (obj == null) {
            // An unbound var and a var bound to null both end here.
            throw new UnsupportedOperationException("clj-mqtt-broker.core/-main not defined");
        }
        ((IFn) obj).applyTo(RT.seq(argv));
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through as they are; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        try {
            Util.loadWithClass("/lantevel/core", core_2.class);
        } catch (Exception e) {
            // The JVM wraps this exception in ExceptionInInitializerError, and the class is left
            // unusable.
            throw sneakyThrow(e);
        }
    }
}
