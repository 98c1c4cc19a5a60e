package com.ixvomex.same.walk;

/** Carries an ad SDK's load response to FunAdRipper, which reads the ad result out of it. */
public class AdResponseHolder {
    public Object response;
}
