package anet.channel.request;

/** Stand-in for the ANet networking library's cancel handle (not served by any registry). */
public interface Cancelable {
    void cancel();
}
