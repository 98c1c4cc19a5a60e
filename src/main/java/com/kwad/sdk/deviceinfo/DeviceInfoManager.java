/*
 * Singleton DeviceInfoProvider that forwards each device and app query to a DeviceInfoSource set
 * through setSource. Every getter reads the static source once into a local variable and uses only
 * that copy. With no source set, every getter returns the same JSON fallback from buildInfoJson,
 * built from false, an empty string and 2.
 */
package com.kwad.sdk.deviceinfo;

import com.ixvomex.same.walk.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceInfoManager implements DeviceInfoProvider {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile DeviceInfoManager instance;
    /**
     * Shared by all getters and null until setSource is called.
     */
    private static DeviceInfoSource source;

    private DeviceInfoManager() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    // Fallback used when no source has been set
    private static String defaultInfo() {
        return buildInfoJson(false, "", 2);
    }

    /**
     * May be called at any time: getters called afterwards use the new source, and passing null
     * brings back the fallback.
     */
    public static void setSource(DeviceInfoSource infoSource) {
        source = infoSource;
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getMeid() {
        // The local copy makes the null check and the call use the same source even if setSource
        // runs in between; each getter below follows this pattern.
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getMeid() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getSerialNumber() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getSerialNumber() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getBrand() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getBrand() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getModel() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getModel() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getManufacturer() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getManufacturer() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getOsVersion() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getOsVersion() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getNetworkType() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getNetworkType() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getCountry() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getCountry() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getLanguage() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getLanguage() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getImei() {
        // As with the other getters, nothing is cached, so each call asks the current source
        // again.
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getImei() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getImsi() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getImsi() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getMacAddress() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getMacAddress() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getAppId() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getAppId() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getDeviceId() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getDeviceId() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getIccId() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getIccId() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getIp() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getIp() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getLocation() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getLocation() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getOaid() {
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getOaid() : defaultInfo();
    }

    @Override // com.kwad.sdk.deviceinfo.DeviceInfoProvider
    public final String getSdkVersion() {
        // A source's own answer is returned as-is; only the no-source case produces the fallback
        // JSON.
        DeviceInfoProvider infoSource = source;
        return infoSource != null ? infoSource.getSdkVersion() : defaultInfo();
    }

    /**
     * z and i are stored as strings through String.valueOf, while obj is stored as given. For
     * example, (true, "x", 0) gives the values "true", "x" and "0". Entry order in the output
     * follows HashMap iteration, so it is not fixed.
     */
    public static String buildInfoJson(boolean z, Object obj, int i) {
        HashMap map = new HashMap();
        map.put(StringDecoder.decode(""), String.valueOf(z));
        map.put(StringDecoder.decode(""), obj);
        map.put(StringDecoder.decode(""), String.valueOf(i));
        return new JSONObject(map).toString();
    }
}
