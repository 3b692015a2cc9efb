package com.appbrain.base;

/** Stand-in for AppBrain's mediation errors. */
public enum MediationError {
    NO_FILL, ERROR
}
