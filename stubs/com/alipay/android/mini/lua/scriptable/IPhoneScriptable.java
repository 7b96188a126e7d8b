// Stand-in for the payment SDK's phone interface, as its PhoneScriptable implements it.
package com.alipay.android.mini.lua.scriptable;

public interface IPhoneScriptable {
    void call(String number);

    void sendSms(String number, String text);
}
