package com.ixvomex.same.walk

/** Posted when the step permissions are granted; it is a StepPermissionGrantEvent, so the step service starts counting on it. */
class PermissionGrantedEvent : StepPermissionGrantEvent()
