/*
 * Turns touch events into click data in two forms. generateClickParam fills one shared static map
 * over a gesture: ACTION_DOWN resets it and stores time and coordinates, and ACTION_UP adds the ad
 * identifiers, up time and coordinates, pointer details, the view rectangle's position and size,
 * and the request id. The same map object is returned on every call. fillEventInfo writes
 * comparable down and up values into separate fields of a ClickEventInfoBean. Both ignore every
 * other action, and callers must deliver ACTION_DOWN before ACTION_UP to generateClickParam, since
 * only the down branch creates the map.
 */
package com.milavia.ad.sdk.internal.api.adclkevent;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.ixvomex.same.walk.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class FunDealClkEventUtil{
    /**
     * Null until the first ACTION_DOWN. Callers receive this live map, not a copy, so the next
     * ACTION_DOWN clears what earlier callers are holding; it is also shared by all threads
     * without locking.
     */
    public static Map<String, String> clickParams;

    public static Map<String, String> generateClickParam(String planID, String adID, MotionEvent motionEvent, Rect rect, String reqId){
        // Any other action, such as ACTION_MOVE or ACTION_CANCEL, returns the map unchanged, which
        // may still be null.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Clearing rather than reallocating keeps one map instance for the life of the
                // process.
                if (clickParams == null){
                    clickParams = new HashMap<>();
                }else{
                    clickParams.clear();
                }
                clickParams.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getX()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getY()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getRawX()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getRawY()));
                break;
            // Requires an earlier ACTION_DOWN call; otherwise clickParams is still null here and
            // the first put throws NullPointerException.
            case MotionEvent.ACTION_UP:
                clickParams.put(StringDecoder.decode(""), planID);
                clickParams.put(StringDecoder.decode(""), adID);

                clickParams.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));

                // getX and getY are relative to the view that received the event, while getRawX
                // and getRawY are screen coordinates.
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getX()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getY()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getRawX()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getRawY()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getPressure()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getSize()));

                // Pointer index 0 is read, so only the first pointer's tool type is recorded.
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getToolType(0)));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getDeviceId()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(motionEvent.getSource()));
                clickParams.put(StringDecoder.decode(""), String.valueOf(rect.left));
                clickParams.put(StringDecoder.decode(""), String.valueOf(rect.top));
                // Width and height are derived from the edges; a rect with left 100 and right 400
                // stores 300.
                clickParams.put(StringDecoder.decode(""), String.valueOf(rect.right - rect.left));
                clickParams.put(StringDecoder.decode(""), String.valueOf(rect.bottom - rect.top));
                // reqId, planID and adID are stored as given, and HashMap accepts null values.
                clickParams.put(StringDecoder.decode(""), reqId);
                break;
        }
        return clickParams;
    }

    /**
     * eventInfoBean must not be null. Down and up values go into separate fields, so one bean can
     * hold both ends of a tap and the gap between them.
     */
    public static void fillEventInfo(MotionEvent motionEvent,ClickEventInfoBean eventInfoBean){
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The timestamp is the wall clock when this runs, not the event's own time from
                // getEventTime; a down at 1000 and an up at 1150 give a 150 ms press.
                eventInfoBean.actionDownTs = System.currentTimeMillis();
                eventInfoBean.actionDownX = motionEvent.getX();
                eventInfoBean.actionDownY = motionEvent.getY();
                eventInfoBean.actionDownRawX = motionEvent.getRawX();
                eventInfoBean.actionDownRawY = motionEvent.getRawY();
                eventInfoBean.downPressure = motionEvent.getPressure();
                eventInfoBean.downSize = motionEvent.getSize();
                eventInfoBean.downToolType = motionEvent.getToolType(0);
                eventInfoBean.downDeviceId = motionEvent.getDeviceId();
                eventInfoBean.downSource = motionEvent.getSource();
                break;
            case MotionEvent.ACTION_UP:
                eventInfoBean.actionUpTs = System.currentTimeMillis();
                eventInfoBean.actionUpX = motionEvent.getX();
                eventInfoBean.actionUpY = motionEvent.getY();
                eventInfoBean.actionUpRawX = motionEvent.getRawX();
                eventInfoBean.actionUpRawY = motionEvent.getRawY();
                eventInfoBean.pressure = motionEvent.getPressure();
                eventInfoBean.size = motionEvent.getSize();

                eventInfoBean.toolType = motionEvent.getToolType(0);
                eventInfoBean.deviceId = motionEvent.getDeviceId();
                eventInfoBean.source = motionEvent.getSource();

                break;
        }
    }
}
