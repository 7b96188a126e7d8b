package com.alipay.android.mini.event;

/** Stand-in for the payment SDK's bank card read arguments; the card reader is outside the app. */
public abstract class MiniReadBankCardArgs {
}
