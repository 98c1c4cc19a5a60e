package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the commercial logger's sub-business types (com.kwai.adclient, not served): the one the code names. */
public enum SubBusinessType {
    COMMON
}
