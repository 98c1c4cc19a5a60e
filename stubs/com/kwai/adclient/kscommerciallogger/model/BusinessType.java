package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the commercial logger's business types (com.kwai.adclient, not served): the ones the code names. */
public enum BusinessType {
    DEFAULT, AD_NATIVE, AD_REWARD
}
