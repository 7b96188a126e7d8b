/*
 * Shows a list of places under an address title, using the data passed in by the launching intent:
 * cinemas when the intent carries a non-empty cinema list, otherwise group-buy food entries.
 * onCreate reads the three extras, fills the header and picks one of two adapters for the single
 * ListView. Only the cinema branch registers onItemClick, which opens the chosen cinema's detail
 * screen. The picture loader is set up first so that the food adapter receives it already
 * configured.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.welrolio.movies.R;

import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.adapter.CinemaListAdapter;
import com.welrolio.movies.adapter.GroupbuyBusinessListAdapter;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.Foods;

import java.util.ArrayList;

public class NearbyMapListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = NearbyMapListActivity.class.getSimpleName();

    private TextView addressText;
    private ImageView backButton;
    private ListView listView;

    private CinemaListAdapter cinemaAdapter;
    private GroupbuyBusinessListAdapter groupbuyAdapter;

    private ArrayList<Foods> shopGoodsList = new ArrayList<Foods>();
    private ArrayList<Cinema> cinemas;

    private PictureUtils _pictureUtils;

    @Override
    protected void initBitmapUtils() {
        _pictureUtils = PictureUtils.getInstance(this);

        // Uses the same default cinema icon both while an image is loading and when loading fails.
        _pictureUtils.configDefaultLoadFailedImage(getResources().getDrawable(R.drawable.default_cinema_ico));
        _pictureUtils.configDefaultLoadingImage(getResources().getDrawable(R.drawable.default_cinema_ico));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.iv_back:
            onBackPressed();
            break;

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_map_list);

        // Must run before the food branch below, because that branch hands _pictureUtils to its
        // adapter.
        initBitmapUtils();

        addressText = (TextView) findViewById(R.id.addrss_name_tv);
        backButton = (ImageView) findViewById(R.id.iv_back);
        listView = (ListView) findViewById(R.id.lv_nearby_map_list);

        backButton.setOnClickListener(this);

        Intent intent = getIntent();
        // Replaces the empty list from the field initializer, and becomes null when the extra is
        // absent.
        shopGoodsList = (ArrayList<Foods>) intent.getSerializableExtra("extra_shop_goods_list");

        cinemas = (ArrayList<Cinema>) intent.getSerializableExtra("extra_cinema_list");

        String addressName = intent.getStringExtra("extra_address_name");

        // Appending "" means a missing address shows as the text "null" rather than passing null
        // to setText.
        addressText.setText(addressName + "");

        // A null or empty cinema list falls through to the food list, so cinemas win when both
        // extras are present.
        if (null != cinemas && cinemas.size() > 0) {
            cinemaAdapter = new CinemaListAdapter(this);
            listView.setAdapter(cinemaAdapter);
            cinemaAdapter.setCinemas(cinemas);
            // The item click listener is set only in this branch, so onItemClick runs only while
            // the cinema adapter is attached.
            listView.setOnItemClickListener(this);
        } else {
            groupbuyAdapter = new GroupbuyBusinessListAdapter(this, _pictureUtils);
            listView.setAdapter(groupbuyAdapter);
            groupbuyAdapter.resetFoods(shopGoodsList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the tap as an analytics event before navigating.
        RecordUtils.onEvent(mContext, "near_by_map_list_item_click");

        // Reads the item from the adapter the clicked list holds and passes it to the detail
        // screen under the key "cinema".
        Adapter adapter = parent.getAdapter();
        Cinema cinema = (Cinema) adapter.getItem(position);
        Intent intent = new Intent(this, CinemaDetailActivity2.class);
        intent.putExtra("cinema", cinema);
        startActivity(intent);
    }
}
