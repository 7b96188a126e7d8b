/*
 * Handles the confirm click of a card-expiry date dialog. It reads year and month from the
 * dialog's picker and stores them on the CardValidateInputUtil. It then shows them in the date
 * view as month/two-digit year, fires a ValueChanged event for that view and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.util.CardValidateInputUtil;

public class CardDateDialogClickListener implements DialogInterface.OnClickListener {

	private CardValidateInputUtil util;
	
	public CardDateDialogClickListener(CardValidateInputUtil util) {
		this.util = util;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        int year = CardValidateInputUtil.getDateDialog(this.util).picker.getYear();
        CardValidateInputUtil.setMonth(this.util, CardValidateInputUtil.getDateDialog(this.util).picker.getMonth());
        
        CardValidateInputUtil.setYear(this.util, String.valueOf(year));
        // Keeps characters 2 and 3 of the year string, so 2027 becomes "27"; a year string shorter
        // than four characters throws here.
        CardValidateInputUtil.setShortYear(this.util, CardValidateInputUtil.getYear(this.util).substring(2, 4));
        
        CardValidateInputUtil.getDateView(this.util).setText(CardValidateInputUtil.getMonth(this.util) + "/" + CardValidateInputUtil.getShortYear(this.util));
        // The event fires after the text is set, so handlers that read the date view see the new
        // value.
        CardValidateInputUtil.getEventHandler(this.util).onEvent(CardValidateInputUtil.getDateView(this.util), new MiniEventArgs(new ActionType(ActionType.Type.ValueChanged)));
        dialog.dismiss();
	}
}
