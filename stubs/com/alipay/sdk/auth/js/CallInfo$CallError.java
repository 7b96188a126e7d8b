package com.alipay.sdk.auth.js;

/** Stand-in for the auth page bridge's call errors, which the SDK names only this way. */
public enum CallInfo$CallError {
    NONE_ERROR, FUNCTION_NOT_FOUND, INVALID_PARAMETER
}
