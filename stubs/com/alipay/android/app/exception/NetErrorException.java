// Stand-in for the payment SDK's NetErrorException: a request that failed on the network.
package com.alipay.android.app.exception;

public class NetErrorException extends Exception {
    public NetErrorException(String message) {
        super(message);
    }
}
