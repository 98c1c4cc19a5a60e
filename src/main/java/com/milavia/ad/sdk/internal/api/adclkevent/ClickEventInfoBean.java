package com.milavia.ad.sdk.internal.api.adclkevent;

import com.ixvomex.same.walk.StringDecoder;

public class ClickEventInfoBean {

    public String type = StringDecoder.decode("");

    public float actionDownX;
    public float actionDownY;

    public float actionDownRawX;
    public float actionDownRawY;

    public float actionUpX;
    public float actionUpY;

    public float actionUpRawX;
    public float actionUpRawY;

    public long actionDownTs;
    public long actionUpTs;

    public float pressure;
    public float size;
    public int toolType = -1;
    public int source;
    public int deviceId;

    public float viewOrignRawX;
    public float viewOrignRawY;

    public int viewWidth,viewHeight;

    public String ext;

    public String caseType;

    public float downPressure;
    public float downSize;
    public int downToolType;
    public int downSource;
    public int downDeviceId;


}
