// Stand-in for the ad aggregator SDK's digest of a loaded ad (com.milavia.ad.sdk.internal.api.ripper.RippedAd), which
// no registry serves: the fields the app's rippers fill.
package com.milavia.ad.sdk.internal.api.ripper;

public class RippedAd {
    public String id;
    public String description;
    public String appName;
    public String appPackageName;
    public String iconUrl;
    public String corporation;
    public String landingPageUrl;
    public String deepLinkUrl;
    public String appDownloadUrl;
}
