package com.milavia.ad.sdk.internal.api.adclkevent;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handle the information that needs to monitor the click event of the item
 */
public class AdClkInfoManager {
    public static volatile AdClkInfoManager instance;

    public ClickEventInfoBean clickEventInfoBean;


    /**
     * target --> callback 的映射Map
     */
    public final HashMap<Object, CustomWindowCallback> callbacksByTarget = new HashMap<>();

    /**
     * callback --> target 的映射Map
     */
    public final HashMap<CustomWindowCallback, Object> targetsByCallback = new HashMap<>();


    public static AdClkInfoManager getInstance() {
        if (instance == null) {
            synchronized (AdClkInfoManager.class) {
                if (instance == null) {
                    instance = new AdClkInfoManager();
                }
            }
        }
        return instance;
    }

    public ClickEventInfoBean getOrCreateInfoBean(int action) {
        if (action == MotionEvent.ACTION_DOWN || clickEventInfoBean == null) {
            clickEventInfoBean = new ClickEventInfoBean();
        }
        return clickEventInfoBean;
    }

    public void updateClickEventInfoBean(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || clickEventInfoBean == null) {
            clickEventInfoBean = new ClickEventInfoBean();
        }
        FunDealClkEventUtil.fillEventInfo(event, clickEventInfoBean);
    }

    public final void fillMissingActionUp(ClickEventInfoBean infoBean) {
        infoBean.actionUpTs = System.currentTimeMillis();

        if (infoBean.actionUpX == 0f) {
            infoBean.actionUpX = infoBean.actionDownX;
        }
        if (infoBean.actionUpY == 0f) {
            infoBean.actionUpY = infoBean.actionDownY;
        }
        if (infoBean.actionUpRawX == 0f) {
            infoBean.actionUpRawX = infoBean.actionDownRawX;
        }
        if (infoBean.actionUpRawY == 0f) {
            infoBean.actionUpRawY = infoBean.actionDownRawY;
        }
        if (infoBean.pressure == 0f) {
            infoBean.pressure = infoBean.downPressure;
        }
        if (infoBean.size == 0f) {
            infoBean.size = infoBean.downSize;
        }
        if (infoBean.toolType < 0) {
            infoBean.toolType = infoBean.downToolType;
        }
        if (infoBean.deviceId == 0) {
            infoBean.deviceId = infoBean.downDeviceId;
        }
        if (infoBean.source == 0) {
            infoBean.source = infoBean.downSource;
        }
    }

    public Object[] getClickParam(String caseType, String extraParam) {
        ClickEventInfoBean infoBean = clickEventInfoBean;
        if (infoBean == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), infoBean.type);
            jsonObject.put(StringDecoder.decode(""), extraParam);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionDownX);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionDownY);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionDownRawX);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionDownRawY);
            if (StringDecoder.decode("").equals(caseType) && infoBean.actionUpTs == 0) {
                fillMissingActionUp(infoBean);
            }
            jsonObject.put(StringDecoder.decode(""), infoBean.actionUpX);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionUpY);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionUpRawX);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionUpRawY);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionDownTs);
            jsonObject.put(StringDecoder.decode(""), infoBean.actionUpTs);
            jsonObject.put(StringDecoder.decode(""), infoBean.pressure);
            jsonObject.put(StringDecoder.decode(""), infoBean.size);
            jsonObject.put(StringDecoder.decode(""), infoBean.toolType);
            jsonObject.put(StringDecoder.decode(""), infoBean.source);
            jsonObject.put(StringDecoder.decode(""), infoBean.deviceId);
            jsonObject.put(StringDecoder.decode(""), infoBean.viewOrignRawX);
            jsonObject.put(StringDecoder.decode(""), infoBean.viewOrignRawY);
            Activity currentActivity = ResumeActivityCacheManager.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                View decorView = currentActivity.getWindow().getDecorView();
                jsonObject.put(StringDecoder.decode(""), decorView.getMeasuredWidth());
                jsonObject.put(StringDecoder.decode(""), decorView.getMeasuredHeight());
            }
            jsonObject.put(StringDecoder.decode(""), "");

            Object[] params = new Object[2];
            params[0] = StringDecoder.decode("");
            params[1] = jsonObject;

            clickEventInfoBean = null;
            LogPrinter.d(StringDecoder.decode(""), (Object) null);
            return params;
        } catch (Exception e) {
            LogPrinter.e(e);
        }
        return null;
    }

    public void dealAdClkEventObserve(Object target, FunAdType funAdType) {
        // 延迟 100ms 后启动 target 监听
        new Handler().postDelayed(() -> attachCallback(funAdType, target), 100);
    }

    /**
     * 接入窗口回调的监听项
     * <p>
     * 把 item 对应的窗口 Callback 替换为 CustomWindowCallback
     *
     * @param array    需要监听的目标 item 的类型
     * @param instance 被监听的 target 对象
     */
    private void attachCallback(FunAdType array, Object instance) {
        if (array.getAdType() == FunAdType.AdType.FULL_SCREEN || array.getAdType() == FunAdType.AdType.REWARD) {
            // 激励视频监听
            Activity currentActivity = ResumeActivityCacheManager.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                Window.Callback callback = currentActivity.getWindow().getCallback();
                if (callback != null) {
                    CustomWindowCallback customWindowCallback = new CustomWindowCallback(callback);
                    currentActivity.getWindow().setCallback(customWindowCallback);
                    synchronized (callbacksByTarget) {
                        callbacksByTarget.put(instance, customWindowCallback);
                        targetsByCallback.put(customWindowCallback, currentActivity);
                    }
                }
            }
        } else if (array.getAdType() == FunAdType.AdType.INTERSTITIAL) {
            // 独立插屏监听
            Activity currentActivity = ResumeActivityCacheManager.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                try {
                    WindowManager windowManager = currentActivity.getWindowManager();

                    Field mGlobalField = windowManager.getClass().getDeclaredField(StringDecoder.decode(""));
                    mGlobalField.setAccessible(true);
                    Object mGlobal = mGlobalField.get(windowManager);
                    if (mGlobal == null) {
                        return;
                    }

                    Field mViewsField = mGlobal.getClass().getDeclaredField(StringDecoder.decode(""));
                    mViewsField.setAccessible(true);
                    ArrayList<?> mViews = (ArrayList<?>) mViewsField.get(mGlobal);
                    View topView = (View) mViews.get(mViews.size() - 1);

                    Field contextField = topView.getClass().getDeclaredField(StringDecoder.decode(""));
                    contextField.setAccessible(true);
                    Object context = contextField.get(topView);
                    if (context == null) {
                        return;
                    }
                    Class<?> targetClass = findWindowClaz(context.getClass());

                    Method mCallbackMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""));
                    mCallbackMethod.setAccessible(true);
                    Window.Callback originCallback = (Window.Callback) mCallbackMethod.invoke(context);
                    if (originCallback == null) {
                        return;
                    }

                    CustomWindowCallback customWindowCallback = new CustomWindowCallback(originCallback);
                    Method mCallbackInnerMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""), Window.Callback.class);
                    mCallbackInnerMethod.setAccessible(true);
                    mCallbackInnerMethod.invoke(context, customWindowCallback);

                    synchronized (callbacksByTarget) {
                        callbacksByTarget.put(instance, customWindowCallback);
                        targetsByCallback.put(customWindowCallback, context);
                    }
                } catch (Exception e) {
                    LogPrinter.e(e);
                }
            }
        }
    }

    public void releaseEventObserver(Object instance, FunAdType array) {
        if (array.getAdType() == FunAdType.AdType.FULL_SCREEN || array.getAdType() == FunAdType.AdType.REWARD) {
            // 激励视频监听
            if (instance == null) {
                return;
            }
            synchronized (this.callbacksByTarget) {
                CustomWindowCallback customWindowCallback = this.callbacksByTarget.get(instance);
                this.callbacksByTarget.remove(instance);
                if (customWindowCallback != null) {
                    Object context = this.targetsByCallback.get(customWindowCallback);
                    if (context instanceof Activity) {
                        try {
                            Window.Callback callback = customWindowCallback.getOriginalCallback();
                            if (callback != null) {
                                ((Activity) context).getWindow().setCallback(callback);
                            }
                        } catch (Exception e) {
                            LogPrinter.e(e);
                        }
                    }
                    customWindowCallback.release();
                    this.targetsByCallback.remove(customWindowCallback);
                }
            }

        } else if (array.getAdType() == FunAdType.AdType.INTERSTITIAL) {
            // 独立插屏监听
            if (instance == null) {
                return;
            }
            synchronized (this.callbacksByTarget) {
                CustomWindowCallback customWindowCallback = this.callbacksByTarget.get(instance);
                this.callbacksByTarget.remove(instance);
                if (customWindowCallback != null) {
                    Object context = this.targetsByCallback.get(customWindowCallback);
                    if (context != null && !(context instanceof Activity)) {
                        Window.Callback callback = customWindowCallback.getOriginalCallback();
                        if (callback != null) {
                            try {
                                Class<?> targetClass = findWindowClaz(context.getClass());

                                Method mCallbackInnerMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""), Window.Callback.class);
                                mCallbackInnerMethod.setAccessible(true);
                                mCallbackInnerMethod.invoke(context, callback);
                            } catch (Exception e) {
                                LogPrinter.e(e);
                            }
                        }
                    }
                    customWindowCallback.release();
                    this.targetsByCallback.remove(customWindowCallback);
                }
            }
        }
    }

    public Class<? extends Window> findWindowClaz(Class<?> viewRootClass) {
        if (viewRootClass == null) {
            return null;
        }
        Class<?> superclass = viewRootClass.getSuperclass();
        if (superclass == null) {
            return null;
        }
        String canonicalName = superclass.getCanonicalName();
        if (TextUtils.isEmpty(canonicalName)) {
            return null;
        }
        if (canonicalName.equals(StringDecoder.decode(""))) {
            return (Class<? extends Window>) superclass;
        }
        return findWindowClaz(superclass);
    }

    public void removeActivityObserver(Activity activity) {
        if (activity == null) {
            return;
        }
        Window.Callback callback = activity.getWindow().getCallback();
        if (callback instanceof CustomWindowCallback) {
            try {
                Window.Callback originalCallback = ((CustomWindowCallback) callback).getOriginalCallback();
                if (originalCallback != null) {
                    activity.getWindow().setCallback(originalCallback);
                }
            } catch (Exception e) {
                LogPrinter.e(e);
            }
            ((CustomWindowCallback) callback).release();
            synchronized (callbacksByTarget) {
                targetsByCallback.remove(callback);
            }
        }
    }
}
