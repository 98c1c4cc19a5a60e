package anet.channel.bytes;

/** Stand-in for the ANet networking library's byte buffer (not served by any registry): a chunk of a response body. */
public class ByteArray {
    private final byte[] buffer;
    private final int length;

    public ByteArray(byte[] buffer, int length) {
        this.buffer = buffer;
        this.length = length;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getDataLength() {
        return length;
    }
}
