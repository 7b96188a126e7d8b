// Stand-in for the payment SDK's phone number format: three digits, then fours, "138 0013 8000".
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.mini.widget.FormatPhoneNO;

public class PhoneTextWatcher implements TextWatcher {
    private final FormatPhoneNO phone;
    private boolean formatting;

    public PhoneTextWatcher(FormatPhoneNO phone) {
        this.phone = phone;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting)
            return;
        formatting = true;
        int size = FormatPhoneNO.getGroupSize(phone);
        BankcardTextWatcher.apply(s, BankcardTextWatcher.group(s.toString(), size, size + 1));
        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
