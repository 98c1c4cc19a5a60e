package com.kwad.sdk.install.tips;

/** Stand-in for the ad SDK's InstallTipsManager (not in the tree): only what the SDK's files here use. */
public class InstallTipsManager {
}
