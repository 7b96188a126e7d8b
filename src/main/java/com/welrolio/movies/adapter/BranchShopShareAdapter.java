/*
 * Feeds branches to a list view, drawing each one as one of three row layouts chosen by which of
 * its fields are null. getItemViewType picks the layout. getView either inflates that layout with
 * a matching holder or reuses the holder tagged on a recycled view, then binds the branch. Checked
 * state lives in a map that the caller passes in and keeps, keyed by list position. Each branch
 * row gets a ShareCheckListener built from this adapter and its position.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.HashMap;
import java.util.List;

public class BranchShopShareAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<BranchInfo> branches;
	/**
	 * The caller's map is stored as given, so changes made elsewhere show on the next getView; a
	 * missing key reads as unchecked.
	 */
	HashMap<Integer, Boolean> checkedMap;

	public BranchShopShareAdapter(Context context, List<BranchInfo> branches,
			HashMap<Integer, Boolean> map) {
		inflater = LayoutInflater.from(context);
		this.branches = branches;
		checkedMap = map;
	}

	@Override
	public int getCount() {
		return branches.size();
	}

	@Override
	public Object getItem(int position) {
		return branches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Address and branch id both null gives 3, an empty row; an address with no branch id
		// gives 2, a caption showing that address; any branch with a branch id gives 1, a full
		// branch row.
		BranchInfo branchInfo = branches.get(position);
		if (branchInfo.getAddress() == null && branchInfo.getBranch_id() == null) {
			return 3;
		} else if (branchInfo.getAddress() != null && branchInfo.getBranch_id() == null) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BranchInfo branchInfo = branches.get(position);

		ShareItemHolder itemHolder = null;
		CaptionHolder captionHolder = null;
		EmptyHolder emptyHolder = null;

		int type = getItemViewType(position);
		// The type above decides both which layout is inflated and which holder class the tag is
		// cast to, so each recycled view must match that type, which the list view arranges by
		// recycling per view type.
		if (convertView == null) {
			switch (type) {
			case 1:
				itemHolder = new ShareItemHolder();
				convertView = inflater.inflate(
						R.layout.item_share_branch_list, null);
				itemHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.item_alarm_checkbox);
				itemHolder.titleView = (TextView) convertView
						.findViewById(R.id.item_alarm_title);
				itemHolder.priceView = (TextView) convertView
						.findViewById(R.id.item_alarm_price);
				itemHolder.countView = (TextView) convertView
						.findViewById(R.id.item_detail_count);
				itemHolder.statusView = (TextView) convertView
						.findViewById(R.id.item_share_status);

				convertView.setTag(itemHolder);
				break;
			case 2:
				captionHolder = new CaptionHolder();
				convertView = inflater.inflate(R.layout.item_tag_view, null);
				captionHolder.textView = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(captionHolder);
				break;
			case 3:
				emptyHolder = new EmptyHolder();
				convertView = inflater.inflate(R.layout.item_empty_view, null);
				convertView.setTag(emptyHolder);
				break;
			default:
				break;
			}

		} else {
			switch (type) {
			case 1:
				itemHolder = (ShareItemHolder) convertView.getTag();
				break;
			case 2:
				captionHolder = (CaptionHolder) convertView.getTag();
				break;
			case 3:
				// The empty row has nothing to bind, so its tag is read but not kept.
				convertView.getTag();
				break;
			default:
				break;
			}
		}

		switch (type) {
		case 1:
			// INVISIBLE rather than GONE keeps the status label's space, so rows line up whether
			// or not the branch is the nearest.
			if (branchInfo.isNearest()) {
				itemHolder.statusView.setVisibility(View.VISIBLE);
			} else {
				itemHolder.statusView.setVisibility(View.INVISIBLE);
			}
			
			itemHolder.titleView.setText(branchInfo.getFd_name());
			itemHolder.priceView.setText(branchInfo.getAddress());
			itemHolder.countView.setText("" + StringFormatUtil.getDistanceStr(branchInfo.getDistance()));
			// A missing key and a false value both leave the box unchecked; setting it explicitly
			// either way clears state left from a recycled row.
			if(checkedMap.containsKey(position) && checkedMap.get(position)==true){
				itemHolder.checkBox.setChecked(true);
			}else{
				itemHolder.checkBox.setChecked(false);
			}
			// A new listener is set on each bind so the position it carries matches the branch now
			// shown in this recycled row.
			convertView.setOnClickListener(new ShareCheckListener(this,position));
			break;
		case 2:
			captionHolder.textView.setText(""+branchInfo.getAddress());
			break;
		case 3:
			break;
		default:
			break;
		}

		return convertView;
	}

}
