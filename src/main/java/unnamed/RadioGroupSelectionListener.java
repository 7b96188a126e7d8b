package unnamed;

import com.alipay.android.mini.uielement.UIRadioGroup;
import com.alipay.android.mini.widget.CustomProgressBar;

public class RadioGroupSelectionListener implements CustomProgressBar.SelectionChangeListener {

	private UIRadioGroup group;
	
	public RadioGroupSelectionListener(UIRadioGroup group) {
		this.group = group;
	}
	
	@Override
	public final void onSelectionChanged(String id) {
		UIRadioGroup.setSelectedValue(this.group, id);
        UIRadioGroup.getProgressBar(this.group).select(UIRadioGroup.getSelectedValue(this.group));
        if (UIRadioGroup.getSelectedValue(this.group).equals(UIRadioGroup.getInitialValue(this.group))) {
        	this.group.setModified(false);
        } else {
        	this.group.setModified(true);
        }
	}
}
