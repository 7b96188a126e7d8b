/*
 * Subclass of MiniReadBankCardArgs that adds no members or overrides of its own.
 */
package unnamed;

import com.alipay.android.mini.event.MiniReadBankCardArgs;

public class BankCardArgs extends MiniReadBankCardArgs {
}
