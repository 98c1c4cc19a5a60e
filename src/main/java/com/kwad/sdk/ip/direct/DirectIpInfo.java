package com.kwad.sdk.ip.direct;

import com.ixvomex.same.walk.StringDecoder;

public final class DirectIpInfo implements Comparable {
    private boolean success;
    private String ip;
    private int aGL;
    private int aGM;

    private float aGH = -1;
    private StringBuffer aGN;

    public DirectIpInfo(String ip) {
        this.ip = ip;
        aGM = 20;
        aGL = 3;

        aGN = new StringBuffer();
    }

    private int weight;

    private int a(DirectIpInfo other) {
        return (int) (aGH - other.aGH);
    }

    @Override
    public final int compareTo(Object o) {
        return a((DirectIpInfo) o);
    }

    public final float getScore() {
        return aGH;
    }

    public final void setScore(float value) {
        aGH = value;
    }

    public final String getIp() {
        return ip;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getWeight() {
        return weight;
    }

    public final int getRetryCount() {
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
