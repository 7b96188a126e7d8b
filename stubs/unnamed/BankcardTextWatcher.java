// Stand-in for the payment SDK's bank card format: the digits in groups of four, "6222 0212 3456".
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.mini.widget.FormatBankcard;

public class BankcardTextWatcher implements TextWatcher {
    private final FormatBankcard bankcard;
    private boolean formatting;

    public BankcardTextWatcher(FormatBankcard bankcard) {
        this.bankcard = bankcard;
    }

    /** digits with a space after every group of first, then of size, digits. */
    static String group(String text, int first, int size) {
        String digits = text.replaceAll("\\D", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0, next = first; i < digits.length(); i++) {
            if (i == next) {
                out.append(' ');
                next += size;
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    static void apply(Editable s, String formatted) {
        if (!formatted.contentEquals(s))
            s.replace(0, s.length(), formatted);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting)
            return;
        formatting = true;
        int size = FormatBankcard.getGroupSize(bankcard);
        apply(s, group(s.toString(), size, size));
        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
