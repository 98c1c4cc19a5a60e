package com.kwad.sdk.ip.direct;

import com.ixvomex.same.walk.StringDecoder;

public final class c implements Comparable {
    private boolean success;
    private String ip;
    private int aGL;
    private int aGM;

    private float aGH = -1;
    private StringBuffer aGN;

    public c(String ip) {
        this.ip = ip;
        aGM = 20;
        aGL = 3;

        aGN = new StringBuffer();
    }

    private int weight;

    private int a(c other) {
        return (int) (aGH - other.aGH);
    }

    @Override
    public final int compareTo(Object o) {
        return a((c) o);
    }

    public final float Hh() {
        return aGH;
    }

    public final void i(float value) {
        aGH = value;
    }

    public final String getIp() {
        return ip;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void bw(boolean success) {
        this.success = success;
    }

    public final void cV(int weight) {
        this.weight = weight;
    }

    public final int getWeight() {
        return weight;
    }

    public final int Hg() {
        return aGL;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + ip + '\'' +
                StringDecoder.decode("") + aGL +
                StringDecoder.decode("") + aGM +
                StringDecoder.decode("") + aGH +
                StringDecoder.decode("") +
                StringDecoder.decode("") + success +
                '}';
    }
}
