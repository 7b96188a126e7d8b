package unnamed;

import com.alipay.android.mini.uielement.UIRadioGroup;
import com.alipay.android.mini.widget.CustomProgressBar;

/**
 * When the selection changes, records the new id as the group's current value and selects it on
 * the progress bar. It marks the group modified only when the current value differs from the
 * group's value.
 */
public class RadioGroupSelectionListener implements CustomProgressBar.SelectionChangeListener {

	private UIRadioGroup group;
	
	public RadioGroupSelectionListener(UIRadioGroup group) {
		this.group = group;
	}
	
	@Override
	public final void onSelectionChanged(String id) {
		UIRadioGroup.setCurrentValue(this.group, id);
        UIRadioGroup.getProgressBar(this.group).select(UIRadioGroup.getCurrentValue(this.group));
        // For example, with value "a", selecting "b" marks the group modified, and selecting "a"
        // again clears the flag.
        if (UIRadioGroup.getCurrentValue(this.group).equals(UIRadioGroup.getValue(this.group))) {
        	this.group.setModified(false);
        } else {
        	this.group.setModified(true);
        }
	}
}
