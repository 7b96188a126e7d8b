/*
 * Lists hotel offers as icon rows, mapping each offer's id string to a background drawable and,
 * optionally, to a text label. initResources builds the id-to-drawable map at construction from
 * two parallel resource arrays, pairing entries by index. getView reuses rows through a holder
 * tag. When showLabel is set, it picks the label by treating the id as a one-based index into the
 * labels array.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.HotelOffer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelOfferAdapter extends BaseAdapter {

	private Context context;
	private List<HotelOffer> offers;
	private boolean showLabel;

	/**
	 * Keyed by offer id; each value is a drawable id, or 0 where the typed array entry has no
	 * resource.
	 */
	private Map<String, Integer> idToLabelResMap;
	/**
	 * Indexed by the numeric offer id minus one.
	 */
	private String[] labels;


	public HotelOfferAdapter(Context context, List<HotelOffer> offers, boolean showLabel) {
		this.offers = offers;
		this.showLabel = showLabel;
		this.context = context;

		initResources();
	}

	private void initResources() {
		String[] ids = context.getResources().getStringArray(R.array.offer_ids);
		// Entry i gives the drawable for ids[i].
		TypedArray images = context.getResources().obtainTypedArray(R.array.offer_res);
		labels = context.getResources().getStringArray(R.array.offer_labels);

		idToLabelResMap = new HashMap<String, Integer>();
		for (int i = 0; i < ids.length; i++) {
			idToLabelResMap.put(ids[i], images.getResourceId(i, 0));
		}
		// Recycled as soon as the ids are copied into the map; the TypedArray must not be read
		// after this.
		images.recycle();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return offers == null ? 0 : offers.size();
	}

	@Override
	public Object getItem(int position) {
		return offers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelOfferViewHolder holder;
		if (convertView != null) {
			holder = (HotelOfferViewHolder) convertView.getTag();
		} else {
			holder = new HotelOfferViewHolder();
			convertView = View.inflate(context, R.layout.offer_normal_item_without_line, null);
			holder.textView = (TextView) convertView.findViewById(R.id.offer_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.offer_image);
			holder.iconView = (ImageView) convertView.findViewById(R.id.offer_icon);
			convertView.setTag(holder);
		}

		HotelOffer offer = offers.get(position);
		if (offer != null) {
			String id = offer.getId();

			int resId = idToLabelResMap.get(id);
			holder.imageView.setBackgroundResource(resId);
			// The icon is shown unless Is_free is "1", and a null Is_free also shows it.
			if ("1".equals(offer.getIs_free())) {
				holder.iconView.setVisibility(View.GONE);
			} else {
				holder.iconView.setVisibility(View.VISIBLE);
			}

			if (showLabel) {
				holder.textView.setVisibility(View.VISIBLE);
				int pos;
				try {
					// Id "3" gives pos 3 and therefore labels[2]. A non-numeric id hides the text
					// and returns early, after the drawable has already been set.
					pos = Integer.valueOf(id);
				} catch (Exception e) {
					pos = 0;
					holder.textView.setVisibility(View.INVISIBLE);
					return convertView;
				}

				String label = labels[pos - 1];
				holder.textView.setText(label);

			} else {
				holder.textView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
