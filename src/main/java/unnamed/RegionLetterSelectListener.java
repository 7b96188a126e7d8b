package unnamed;

import com.alipay.android.mini.uielement.UIIndexList;
import com.alipay.android.mini.widget.AUBladeView;
import com.alipay.android.mini.widget.RegionAdapter;

/**
 * When a letter is picked on the blade view, scrolls the list view to the first region whose
 * headerText equals that letter. If nothing matches, the list stays where it is.
 */
public class RegionLetterSelectListener implements
		AUBladeView.OnItemClickListener {

	private UIIndexList list;
	
	public RegionLetterSelectListener(UIIndexList list) {
		this.list = list;
	}
	
	@Override
	public final void onItemClick(String firstPin) {
		int count = UIIndexList.getRegions(list).size();
        for (int i = 0; i < count; i++) {
            String s = ((RegionAdapter.RegionInfo) UIIndexList.getRegions(list).get(i)).headerText;
            // Calling equals on firstPin means a null headerText does not throw. The first match
            // wins and ends the search.
            if (firstPin.equals(s)) {
                UIIndexList.getListView(list).setSelection(i);
                return;
            }
        }
	}
}
