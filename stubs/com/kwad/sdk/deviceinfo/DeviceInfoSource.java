package com.kwad.sdk.deviceinfo;

/** Stand-in for the ad SDK's device-info source (not in the tree): what the host sets to supply the facts. */
public interface DeviceInfoSource extends DeviceInfoProvider {
}
