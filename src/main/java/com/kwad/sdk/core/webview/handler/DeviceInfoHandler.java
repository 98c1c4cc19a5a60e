/*
 * Answers a JavaScript bridge call by collecting a snapshot of SDK, app, device, network and
 * display values into a DeviceInfo model and passing it to the callback. DeviceInfo.create gathers
 * every value fresh on each call from the ContextService looked up through ServiceProvider, the
 * optional ExtraParamComponent and several static utility classes, so nothing is cached between
 * calls. The handler keeps no fields, which is why onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.ExtraParamComponent;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.response.BridgeHandler;
import com.kwad.sdk.core.webview.response.CallBackFunction;
import com.kwad.sdk.display.utils.DisplayUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.ixvomex.same.walk.StringDecoder;

public final class DeviceInfoHandler implements BridgeHandler {

    @Override
    public void handleJsCall(String tag, @NonNull CallBackFunction callback) {
        // The tag argument is not used. The model is built synchronously on the calling thread and
        // reported through onSuccess; this handler never calls onError.
        callback.onSuccess(DeviceInfo.create());
    }

    @Override
    public void onDestroy() {

    }

    @NonNull
    @Override
    public String getKey() {
        // The bridge routes calls to this handler by this key, which StringDecoder.decode
        // produces.
        return StringDecoder.decode("");
    }

    /**
     * Public fields hold whatever create() assigns. A field that create leaves unset keeps the
     * Java default, 0 for ints and null for Strings.
     */
    @KsJson
    public static final class DeviceInfo extends ResponseModel {
        /**
         * create() always sets clientType and osType to the constant 1.
         */
        public int clientType;

        public int osType;

        public String appId;

        public String appName;

        public String appVersion;

        public String model;

        public String deviceId;

        /**
         * create() always sets this to an empty string rather than leaving it null.
         */
        public String deviceSig;

        public String networkType;

        public String networkName;

        public int screenWidth;

        public int screenHeight;

        public String apiVersion;

        public int apiVersionCode;

        public String romVersion;

        public String language;

        public String locale;

        public String osVersion;

        public int osApiLevel;

        public int titleBarHeight;

        public int statusBarHeight;

        public String manufacturer;

        public boolean isExternal;

        public String sdkPlatform;

        public String extraInfo;

        public String sdkType;

        public int sdkVersionCode;

        public String uaInfo;

        /**
         * This stays null when no ExtraParamComponent is registered with ComponentsManager.
         */
        public String extraParam;

        public String oaid;

        public String androidId;

        public String imsi;

        public static DeviceInfo create() {
            final DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sdkType = StringDecoder.decode("");
            // The SDK version code is a fixed integer and is not read from the build or the
            // context.
            deviceInfo.sdkVersionCode = 3035300;
            deviceInfo.sdkPlatform = StringDecoder.decode("");
            deviceInfo.extraInfo = StringDecoder.decode("");
            deviceInfo.apiVersion = ServiceProvider.get(ContextService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(ContextService.class).getApiVersionCode();
            deviceInfo.clientType = 1;
            // The context is fetched once and reused below by every helper that needs one.
            Context context = ServiceProvider.get(ContextService.class).getContext();
            deviceInfo.appVersion = AppInfoUtils.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(ContextService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(ContextService.class).getAppId();
            deviceInfo.deviceSig = "";
            deviceInfo.uaInfo = StorageUtils.getUserAgent();
            ExtraParamComponent extraInfo = ComponentsManager.get(ExtraParamComponent.class);
            // The component is optional. Without it extraParam is simply left unset and the rest
            // of the model is still filled.
            if (extraInfo != null) {
                deviceInfo.extraParam = extraInfo.getExtraParam();
            }
            // The numeric network type is turned into its decimal text, so a return value of 4 is
            // sent as "4".
            deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            deviceInfo.romVersion = SystemUtils.getRomVersion();
            deviceInfo.model = SystemUtils.getModel();
            deviceInfo.manufacturer = SystemUtils.getManufacturer();
            deviceInfo.osType = 1;
            deviceInfo.osVersion = SystemUtils.getOsVersion();
            deviceInfo.osApiLevel = SystemUtils.getOsApiLevel();
            deviceInfo.language = SystemUtils.getLanguage();
            deviceInfo.locale = SystemUtils.getLocale();
            deviceInfo.isExternal = ServiceProvider.get(ContextService.class).getIsExternal();
            deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
            deviceInfo.screenWidth = SystemUtils.getScreenWidth(context);
            deviceInfo.screenHeight = SystemUtils.getScreenHeight(context);
            deviceInfo.networkName = DeviceIdUtils.getNetworkName(context);
            deviceInfo.oaid = DeviceIdUtils.getOaid();
            deviceInfo.imsi = DeviceIdUtils.getImsi(context);
            deviceInfo.androidId = DeviceIdUtils.getAndroidId(context);

            deviceInfo.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // The title bar height is a fixed 50 dp, converted to pixels for the current display,
            // so the value grows with screen density.
            deviceInfo.titleBarHeight = DisplayUtils.dip2px(context, 50.0F);
            return deviceInfo;
        }
    }
}
