package anetwork.channel.aidl;

/** Stand-in for the ANet networking library's finish event (not served by any registry): the HTTP code, or a negative code on failure. */
public class DefaultFinishEvent {
    private final int httpCode;
    private final String desc;

    public DefaultFinishEvent(int httpCode, String desc) {
        this.httpCode = httpCode;
        this.desc = desc;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getDesc() {
        return desc;
    }
}
