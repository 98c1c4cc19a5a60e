package com.kwad.components.ad.show.listener;

/** Stand-in for the ad SDK's AdShowListener (not in the tree): only what the SDK's files here use. */
public interface AdShowListener {
}
