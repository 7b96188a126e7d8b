/*
 * Checks the local database helpers for search and address history, and the parser that turns the
 * bundled city XML into provinces, towns and areas. The history tests insert rows through DBUtils
 * and read them back by user or by city, so the order of the inserts decides the expected order.
 */
package com.welrolio.movies.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.AddressList;
import com.welrolio.movies.entity.Province;
import com.welrolio.movies.entity.Town;
import com.welrolio.movies.vo.HistoryRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a search record holding only a user id and the searched text.
     */
    private static HistoryRecordEntity search(String userId, String content) {
        HistoryRecordEntity entity = new HistoryRecordEntity();
        entity.setUserid(userId);
        entity.setContent(content);
        return entity;
    }

    @Test
    public void searchHistoryIsKeptPerUserNewestFirst() {
        DBUtils.insertHistoryRecord(context, search("7", "影院"));
        DBUtils.insertHistoryRecord(context, search("7", "火锅"));
        // An empty user id files the record under -1, where both a null and a "-1" lookup find it.
        DBUtils.insertHistoryRecord(context, search("", "电影"));

        List<String> contents = new ArrayList<String>();
        for (HistoryRecordEntity entity : DBUtils.getAllHistoryRecord(context, "7")) {
            contents.add(entity.getContent());
        }
        // Only user 7's two rows come back, the later insert first.
        assertEquals("[火锅, 影院]", contents.toString());
        // Without a user the records go under -1.
        assertEquals(1, DBUtils.getAllHistoryRecord(context, null).size());

        // Deleting user 7's history leaves the -1 row untouched.
        DBUtils.deleteAllHistoryRecord(context, "7");
        assertTrue(DBUtils.getAllHistoryRecord(context, "7").isEmpty());
        assertEquals(1, DBUtils.getAllHistoryRecord(context, "-1").size());
    }

    @Test
    public void addressHistoryIsPerCityAndTheOldestCanBeDropped() {
        // Two addresses for city 1, inserted in this order, so the second is the newest and the
        // first has the lower id.
        for (String address : new String[] {"东长安街", "王府井大街"}) {
            AddressEntity entity = new AddressEntity();
            entity.setCity_id("1");
            entity.setAddress(address);
            entity.setLat("39.9");
            entity.setLng("116.4");
            DBUtils.insertAddressHistoryRecord(context, entity);
        }

        assertEquals("王府井大街", DBUtils.getAllAddressHistoryRecord(context, "1").get(0).getAddress());
        assertTrue(DBUtils.getAllAddressHistoryRecord(context, "2").isEmpty());

        // The smallest id belongs to the first insert, 东长安街, so dropping it leaves only 王府井大街.
        DBUtils.deleteAddressHistoryRecordById(context, DBUtils.getAddressHistoryMinId(context));
        assertEquals(1, DBUtils.getAllAddressHistoryRecord(context, "1").size());
        assertEquals("王府井大街", DBUtils.getAllAddressHistoryRecord(context, "1").get(0).getAddress());
    }

    @Test
    public void theCityXmlGivesProvincesTownsAndAreas() throws Exception {
        // The compiled XML resource is read through the platform XML parser; the first province,
        // town and area are checked against its content.
        AddressList<Province> provinces = new CountryParser().parseInner(context.getResources().getXml(R.xml.city));

        Province first = provinces.get(0);
        assertEquals("北京", first.getName());
        Town town = first.getTowns().get(0);
        assertEquals("1101", town.getId());
        assertEquals("东城区", town.getAreas().get(0).getName());
    }
}
