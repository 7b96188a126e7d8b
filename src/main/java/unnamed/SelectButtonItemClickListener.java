package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UISelectButton;

/**
 * On a list item click, stores the string at that position among the button's values as its
 * selected value. It then dispatches the button's element actions with the button as the source,
 * so those actions run after the new selection is stored.
 */
public class SelectButtonItemClickListener implements AdapterView.OnItemClickListener {

	private UISelectButton button;
	
	public SelectButtonItemClickListener(UISelectButton button) {
		this.button = button;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		UISelectButton.setSelectedValue(this.button, (String) UISelectButton.getValues(this.button).get(position));
        this.button.dispatchActions(this.button, ActionType.fromElementAction(this.button.getElementAction()));
    }
}
