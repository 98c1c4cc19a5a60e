package com.kwad.sdk.commercial.install;

/** Stand-in for the ad SDK's InstallReporter (not in the tree): only what the SDK's files here use. */
public class InstallReporter {
}
