/*
 * When a region row is clicked, adds that region's name as "country" and its number as "areaCode"
 * to the JSON of every action from the list's element action. It then dispatches each action with
 * this listener as the source.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UIIndexList;
import com.alipay.android.mini.widget.RegionAdapter;

import org.json.JSONException;

public class RegionItemClickListener implements AdapterView.OnItemClickListener {

	private UIIndexList list;
	
	public RegionItemClickListener(UIIndexList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A JSON error ends the loop, so actions after the failing one are not dispatched, while
		// those already sent stay sent.
		try {
			for (ActionType actionType : ActionType.fromElementAction(list.getElementAction())) {
				// position indexes the list's regions directly, so the clicked rows must match
				// that list one to one.
				actionType.getJson().put("country", ((RegionAdapter.RegionInfo) UIIndexList.getRegions(list).get(position)).regionName);
				actionType.getJson().put("areaCode", ((RegionAdapter.RegionInfo) UIIndexList.getRegions(list).get(position)).regionNumber);
				list.dispatchAction(this, actionType);
			}
		} catch (JSONException e) {
			;
		}
    }
}
