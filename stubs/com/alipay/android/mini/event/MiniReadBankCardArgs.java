// Stand-in for the payment SDK's bank card read arguments; the card reader is outside the app.
package com.alipay.android.mini.event;

public abstract class MiniReadBankCardArgs {
}
