/*
 * Feeds three cities into SearchView and types into its edit box. Text matches a city's name or
 * its pinyin, and the result list takes the place of the city list. Clearing the text brings the
 * city list back. The header handler and the input start and end listener report in order, and a
 * letter from the index then changes the city list's first visible position.
 */
package com.melnodex.widget.searchView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melnodex.R;
import com.welrolio.movies.vo.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {

    /**
     * The name and pinyin set here are the two fields the search matches against.
     */
    private static City city(String name, String pinyin) {
        City city = new City();
        city.setName(name);
        city.setPinyin(pinyin);
        return city;
    }

    @Test
    public void typingSearchesByNameOrPinyinAndClearingGoesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchView searchView = new SearchView(activity, null);
        final List<String> events = new ArrayList<String>();
        searchView.setContentHeaderViewHandler(new ContentHeaderViewHandler() {
            public void initHeaderView(int resId) {
                // Records whether the header layout passed in is search_content_header.
                events.add("header " + (resId == R.layout.search_content_header));
            }
        });
        searchView.setOnEditTextInputListener(new SearchView.OnEditTextInputListener() {
            public void onInputStart() {
                events.add("start");
            }

            public void onInputEnd() {
                events.add("end");
            }
        });
        List<IContentItem> cities = new ArrayList<IContentItem>();
        cities.add(city("北京", "beijing"));
        cities.add(city("上海", "shanghai"));
        cities.add(city("深圳", "shenzhen"));
        searchView.setContentItems(cities);

        EditText edit = (EditText) searchView.findViewById(R.id.search_edit);
        ListView results = (ListView) searchView.findViewById(R.id.lv_search_result);
        // "sh" matches shanghai and shenzhen by pinyin but not beijing, so 2 results.
        edit.setText("sh");
        assertEquals(View.VISIBLE, searchView.findViewById(R.id.search_content_container).getVisibility());
        assertEquals(2, results.getAdapter().getCount());
        // Chinese text matches against the name, so "北" finds 北京 first.
        edit.setText("北");
        assertEquals("北京", ((IContentItem) results.getAdapter().getItem(0)).getName());
        edit.setText("");
        assertEquals(View.VISIBLE, searchView.findViewById(R.id.city_content_container).getVisibility());
        // Over three edits, the header is set up once, input start fires once, and input end fires
        // only when the text is cleared.
        assertEquals("[header true, start, end]", events.toString());

        searchView.onLetterSelected("S");
        // The first visible position is read only after a measure and layout pass at 480x200, done
        // once the letter has been chosen.
        searchView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        searchView.layout(0, 0, 480, 200);
        assertEquals(1, ((ListView) searchView.findViewById(R.id.content_list)).getFirstVisiblePosition());
    }
}
