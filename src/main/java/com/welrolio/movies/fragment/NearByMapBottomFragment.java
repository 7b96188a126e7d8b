/*
 * Shows one card of a bottom pager on a map of nearby places, either a cinema or a food shop. The
 * newInstance overload chosen stores a position and either a Cinema or a Foods in the arguments.
 * onCreate reads them and sets cinema mode when a cinema is present, and onCreateView inflates and
 * fills the matching layout. A tap on the whole card goes to a NearByMapItemClickListener built
 * with this fragment. The food card's more view calls the registered OnPagerItemClickListener with
 * this card's position.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;

import java.util.ArrayList;

public class NearByMapBottomFragment extends Fragment implements
		View.OnClickListener {
	private View moreButton;
	private TextView titleText;
	private TextView distanceText;
	private TextView goodsCountText;
	private TextView shortTitleText;
	private TextView priceText;
	private TextView valueText;
	private TextView boughtText;

	private LinearLayout promoLayout;
	private TextView promoText;
	private TextView promoPriceText;

	/**
	 * Set by setOnPagerItemClickListener and not kept in the arguments, so it is null on a
	 * fragment recreated by the system; onClick then ignores the tap.
	 */
	OnPagerItemClickListener listener;
	/**
	 * Zero-based pager index; titles show it as position + 1.
	 */
	int position;
	private Foods foods;
	
	private TextView cinemaIndexText;
	private TextView addressText;
	private TextView lowestPriceText;
	private TextView restScheduleText;
	private TextView cinemaDistanceText;
	private TextView districtText;
	private TextView scoreText;
	private TextView soldOutText;
	private ImageView ticketIconImage;
	private ImageView seatIconImage;
	
	private Cinema cinema;
	/**
	 * Chooses between the cinema layout and the food layout for the rest of this fragment's life.
	 */
	private boolean isCinemaMode;

	/**
	 * Stores only the cinema, so onCreate reads the foods entry as null.
	 */
	public static NearByMapBottomFragment newInstance(Cinema cinema,int position) {
		NearByMapBottomFragment fragment = new NearByMapBottomFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("extra_position", position);
		bundle.putSerializable("extra_cinema", cinema);
		fragment.setArguments(bundle);
		return fragment;
	}
	/**
	 * Stores only the foods, so the cinema is null and the card uses food mode.
	 */
	public static NearByMapBottomFragment newInstance(Foods foods, int position) {
		NearByMapBottomFragment fragment = new NearByMapBottomFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("extra_position", position);
		bundle.putSerializable("extra_foods", foods);
		fragment.setArguments(bundle);
		return fragment;
	}

	public final void setOnPagerItemClickListener(
			OnPagerItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_more: // 查看更多
			if (listener != null) {
				listener.onItemMoreViewClick(position);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Expects arguments from a newInstance method; without them args is null and these reads
		// throw.
		position = args.getInt("extra_position");
		foods = (Foods) args.getSerializable("extra_foods");
		cinema = (Cinema) args.getSerializable("extra_cinema");
		// True exactly when a cinema was passed in.
		isCinemaMode = cinema == null?false:true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		if(isCinemaMode){
		    // Each mode inflates its own layout and fills only its own fields; the other mode's
		    // fields stay null.
		    view = inflater.inflate(R.layout.view_map_cinema_infowindow, null);
		}else{
		    view = inflater.inflate(R.layout.view_map_infowindow, null);
		}
		// The whole card gets the item listener; in food mode the more view keeps its own handler,
		// set below.
		view.setOnClickListener(new NearByMapItemClickListener(NearByMapBottomFragment.this));
		if(isCinemaMode){
		    cinemaIndexText = (TextView) view.findViewById(R.id.tv_cinema_index);
		    addressText = (TextView) view.findViewById(R.id.tv_cinema_address);
		    lowestPriceText = (TextView) view.findViewById(R.id.tv_cinema_price);
		    view.findViewById(R.id.tv_start_at);
		    restScheduleText = (TextView) view.findViewById(R.id.tv_cinema_category);//剩余场数
		    cinemaDistanceText = (TextView) view.findViewById(R.id.tv_distance);
		    districtText = (TextView) view.findViewById(R.id.tv_cinema_district_name);
		    scoreText = (TextView) view.findViewById(R.id.tv_cinema_score);
		    
		    soldOutText = (TextView) view.findViewById(R.id.tv_sold_out);
		    view.findViewById(R.id.tv_food_sold_out);
		    
		    ticketIconImage = (ImageView) view.findViewById(R.id.iv_ticket_icon);
		    seatIconImage = (ImageView) view.findViewById(R.id.iv_select_seat_icon);
		    if(cinema!=null){
		        // Numbers the entry from one, so a cinema at position 0 is titled "1、 " followed
		        // by its name.
		        cinemaIndexText.setText((position + 1)+"、 "+cinema.getCinemaName());
		        districtText.setText("( "+cinema.getDistrictName()+" )");
		        // The grade is shown with ".0" appended, so a grade of 8 shows "8.0".
		        scoreText.setText(cinema.getGrade()+".0");
				restScheduleText.setText(""+cinema.getRestScheduleCount());
                addressText.setText(cinema.getAddress());
                cinemaDistanceText.setText(StringFormatUtil.getDistanceStr(cinema.getDistance()));
                // A price whose string form ends with ".0" is cut at the decimal point, e.g. "35.0"
                // shows as "35".
                if((""+cinema.getLowestPrice()).endsWith(".0")){
                    String[] str = (""+cinema.getLowestPrice()).split("\\.");
                    lowestPriceText.setText(str[0]);
                }else{
                    lowestPriceText.setText(""+cinema.getLowestPrice());
                }
                System.out.println(" cinemaasd  123"+cinema);
                // The buy type must be a numeric string, or parseInt throws. Type 0 shows the seat
                // icon, type 1 the ticket icon, type 2 both with a sold-out label when no showings
                // remain, and type 3 neither with the sold-out label. Other values leave the icons
                // as the layout defines them.
                switch (Integer.parseInt(cinema.getBuyType())) {
                    case 0:
                        seatIconImage.setVisibility(View.VISIBLE);
                        ticketIconImage.setVisibility(View.GONE);
                        soldOutText.setVisibility(View.GONE);
                        // When no showings remain, the total showing count is shown instead.
                        restScheduleText.setText(""+cinema.getRestScheduleCount());
                        if(cinema.getRestScheduleCount() == 0){
                            restScheduleText.setText(""+cinema.getTotalScheduleCount());
                        }
                        break;
                    case 1:
                        ticketIconImage.setVisibility(View.VISIBLE);
                        seatIconImage.setVisibility(View.GONE);
                        soldOutText.setVisibility(View.GONE);
                        break;
                    case 2:
                        ticketIconImage.setVisibility(View.VISIBLE);
                        seatIconImage.setVisibility(View.VISIBLE);
                        if (cinema.getRestScheduleCount() == 0) {
                            soldOutText.setVisibility(View.VISIBLE);
                        } else {
                            soldOutText.setVisibility(View.GONE);
                            restScheduleText.setText("" + cinema.getRestScheduleCount());
                        }
                        break;
                    case 3:
                        seatIconImage.setVisibility(View.GONE);
                        ticketIconImage.setVisibility(View.GONE);
                        soldOutText.setVisibility(View.VISIBLE);
                        break;
                }
		    }
		}else{
		    //间距和更多三个点
	        moreButton = view.findViewById(R.id.text_more);
	        // Only the food card has a more view; its clicks reach onClick with this card's
	        // position.
	        moreButton.setOnClickListener(this);
	        titleText = (TextView) view.findViewById(R.id.text_title);
	        distanceText = (TextView) view.findViewById(R.id.text_distance);
	        goodsCountText = (TextView) view.findViewById(R.id.text_goods_count);
	        shortTitleText = (TextView) view.findViewById(R.id.text_goods_short_title);
	        priceText = (TextView) view.findViewById(R.id.text_price);
	        valueText = (TextView) view.findViewById(R.id.text_value);
	        // Adds strike-through to the existing paint flags, so the original value appears
	        // crossed out beside the price.
	        valueText.getPaint().setFlags(valueText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	        boughtText = (TextView) view.findViewById(R.id.text_bought);
	
	        promoLayout = (LinearLayout) view.findViewById(R.id.ll_promo);
	        promoText = (TextView) view.findViewById(R.id.tv_promo);
	        promoPriceText = (TextView) view.findViewById(R.id.tv_promo_price);
	        
	
	        if (foods != null) {
	            ArrayList<FoodGoods> goodsList = foods.getGoods_list();
	            // A non-empty goods list with a non-null first entry makes the title numbered from
	            // that product. Otherwise the shop name is shown with no number.
	            if (goodsList != null && goodsList.size() > 0
	                    && goodsList.get(0) != null) {
	                String product = goodsList.get(0).getProduct() + "";
	                titleText.setText((position + 1) + "、" + product);
	            } else {
	                titleText.setText(foods.getFd_name() + "");
	            }
	            distanceText.setText(StringFormatUtil.getDistanceStr(foods.getDistance())
	                    + "");
	
	            if (goodsList != null && goodsList.size() > 0
	                    && goodsList.get(0) != null) {
	                // The buy count is the whole list size, while price, value and bought text
	                // come from the first entry only.
	                goodsCountText.setText(getActivity().getString(
	                        R.string.map_bottom_fragment_now_can_buy,
	                        goodsList.size()));
	                FoodGoods foodGoods = goodsList.get(0);
	                String shortTitle = foodGoods.getShort_title();
	                // An empty short title falls back to the full title.
	                shortTitle = TextUtils.isEmpty(shortTitle) ? foodGoods.getTitle()
	                        : shortTitle;
	                shortTitleText.setText(shortTitle + "");
	                priceText.setText("￥" + foodGoods.getPrice());
	                valueText.setText(foodGoods.getValue() + "");
	                boughtText.setText(getActivity().getString(
	                        R.string.map_bottom_fragment_bought_count,
	                        foodGoods.getBought() + ""));
	
	                // The promo row shows only when l_display is "1". Its width in ems comes from
	                // the promo text length, and is set only when that text is non-empty.
	                if ("1".equals(foodGoods.getL_display())) {
	                    if (!TextUtils.isEmpty(foodGoods.getL_text())) {
	                        promoText.setEms(StringFormatUtil.getWrapEms(foodGoods.getL_text().length()));
	                    }
	                    promoText.setText(foodGoods.getL_text() + "");
	                    promoPriceText.setText(StringFormatUtil.getPriceStr(foodGoods.getL_price()
	                            + ""));
	                    promoLayout.setVisibility(View.VISIBLE);
	                } else {
	                    promoLayout.setVisibility(View.GONE);
	                }
	            }
	        }
		}
		
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart under the same fixed page name.
		RecordUtils.onPageEnd("NearByMapBottomFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		RecordUtils.onPageStart("NearByMapBottomFragment");
	}

	/**
	 * Of the two callbacks, this class itself calls only onItemMoreViewClick. listener and
	 * position are package-visible, so other classes in this package can read them.
	 */
	public interface OnPagerItemClickListener {
		void onItemClick(int position);

		void onItemMoreViewClick(int position);
	}
}
