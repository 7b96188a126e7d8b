/*
 * Supplies SMS-reading parameters from the MiniSmsReader and routes a received code into the form.
 * getValue answers four tags, and onSmsCode writes the code into the form element whose id the
 * reader holds.
 */
package unnamed;

import com.alipay.android.mini.event.MiniReadSmsArgs;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.util.MiniSmsReader;

public class SmsReaderArgs extends MiniReadSmsArgs {

	private MiniSmsReader reader;
	
	public SmsReaderArgs(MiniSmsReader reader) {
		this.reader = reader;
	}
	
	@Override
	public final String getValue(String tag) {
		// The recognised tags are temp, rules, tmp_group and read_time, and the last two are
		// converted to strings. Any other tag, including null, gives null.
		return "temp".equals(tag) ? MiniSmsReader.getTemp(this.reader): ("rules".equals(tag) ? 
                MiniSmsReader.getRules(this.reader) : ("tmp_group".equals(tag) ? String.valueOf(MiniSmsReader.getTempGroup(this.reader)) : ("read_time".equals(tag) ? String
                .valueOf(MiniSmsReader.getReadTime(this.reader)) : null)));
	}
	
	@Override
    public final void onSmsCode(String text) {
        BaseElement elm = MiniSmsReader.getForm(this.reader).findElement(MiniSmsReader.getElementId(this.reader));
        // The code is written only when the element found is a UIInput, so a null result or any
        // other element type is skipped.
        if (elm instanceof UIInput) {
            ((UIInput) elm).setInputText(text);
        }
    }
}
