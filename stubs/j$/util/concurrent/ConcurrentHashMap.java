package j$.util.concurrent;

/**
 * The desugared JDK's name for java.util.concurrent.ConcurrentHashMap, which the code imports (the desugaring library
 * is not on this build's class path): the JDK's own map under that name.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
