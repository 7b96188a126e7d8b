/*
 * Plain JUnit checks of rules kept by data classes: sorting of branches and common addresses,
 * equality of address history entries, and clearing area filters from goods query parameters.
 */
package com.welrolio.movies.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EntityRulesTest {

    @Test
    public void branchesSortNearestFirstAndUnknownDistancesLast() {
        // The "none" branch has no distance field at all.
        List<BranchInfo> branches = new Gson().fromJson(
                "[{\"fd_name\":\"far\",\"distance\":\"12.5\"},{\"fd_name\":\"none\"},"
                        + "{\"fd_name\":\"near\",\"distance\":\"0.8\"},{\"fd_name\":\"mid\",\"distance\":\"3\"}]",
                new TypeToken<List<BranchInfo>>() {}.getType());

        // The expected order is ascending numeric distance (0.8, 3, 12.5), with the branch lacking
        // a distance last.
        BranchInfo.sort(branches);

        assertEquals("near", branches.get(0).getFd_name());
        assertEquals("mid", branches.get(1).getFd_name());
        assertEquals("far", branches.get(2).getFd_name());
        assertEquals("none", branches.get(3).getFd_name());
    }

    @Test
    public void commonAddressesSortByTypeWithThePlaceholderLast() {
        ArrayList<NearAddress> addresses = new ArrayList<NearAddress>();
        // Addresses start out of order, with the 9999 placeholder first.
        for (String type : new String[] {"9999", "2", "1"}) {
            NearAddress address = new NearAddress();
            address.setType(type);
            addresses.add(address);
        }
        NearAddress edited = new NearAddress();
        edited.setType("2");
        edited.setAddress("新地址");
        edited.setLat("39.9");
        // Copies the edited address onto the type 2 entry, which must carry its address and lat
        // through the sort.
        addresses.get(1).copy(edited);

        // Sorting puts types 1 and 2 first and the 9999 placeholder last.
        NearAddress.sortByType(addresses);

        assertEquals("1", addresses.get(0).getType());
        assertEquals("2", addresses.get(1).getType());
        assertEquals("新地址", addresses.get(1).getAddress());
        assertEquals("39.9", addresses.get(1).getLat());
        assertEquals("9999", addresses.get(2).getType());
    }

    @Test
    public void addressHistoryEntriesAreEqualOnlyForTheSamePlace() {
        AddressEntity first = place("望京", "39.99", "116.47");
        // Equal address, lat and lng give equal entries with equal hash codes; a change in lat or
        // address alone breaks equality.
        assertTrue(first.equals(place("望京", "39.99", "116.47")));
        assertEquals(first.hashCode(), place("望京", "39.99", "116.47").hashCode());
        assertFalse(first.equals(place("望京", "39.98", "116.47")));
        assertFalse(first.equals(place("国贸", "39.99", "116.47")));
    }

    @Test
    public void clearDistrictDropsTheAreaFiltersButKeepsCategoryAndOrder() {
        // The second argument comes back as the category and the third as the order.
        GetGoodsParams params = new GetGoodsParams("1", "29", "5");
        params.setDistrict_id("12");
        params.setZone_id("3");
        params.setSubway("0");
        params.setNear("1000");

        // Empties the four area filters to "" and leaves category and order as they were.
        params.clearDistrict();

        assertEquals("", params.getDistrict_id());
        assertEquals("", params.getZone_id());
        assertEquals("", params.getSubway());
        assertEquals("", params.getNear());
        assertEquals("29", params.getCategory());
        assertEquals("5", params.getOrder());
    }

    private static AddressEntity place(String address, String lat, String lng) {
        AddressEntity entity = new AddressEntity();
        entity.setAddress(address);
        entity.setDesc("");
        entity.setCity_id("1");
        entity.setLat(lat);
        entity.setLng(lng);
        return entity;
    }
}
