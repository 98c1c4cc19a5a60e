package com.kwad.components.core.dialog;

/** Stand-in for the ad SDK's BaseDialogFragment (not in the tree): only what the SDK's files here use. */
public class BaseDialogFragment {
}
