// Stand-in for the auth page bridge's call errors, which the SDK names only this way.
package com.alipay.sdk.auth.js;

public enum CallInfo$CallError {
    NONE_ERROR, FUNCTION_NOT_FOUND, INVALID_PARAMETER
}
