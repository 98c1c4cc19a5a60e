package com.kwad.sdk.deviceinfo;

/** Stand-in for the ad SDK's device-info contract (not in the tree): the facts that DeviceInfoManager hands on. */
public interface DeviceInfoProvider {
    String getMeid();

    String getSerialNumber();

    String getBrand();

    String getModel();

    String getManufacturer();

    String getOsVersion();

    String getNetworkType();

    String getCountry();

    String getLanguage();

    String getImei();

    String getImsi();

    String getMacAddress();

    String getAppId();

    String getDeviceId();

    String getIccId();

    String getIp();

    String getLocation();

    String getOaid();

    String getSdkVersion();
}
