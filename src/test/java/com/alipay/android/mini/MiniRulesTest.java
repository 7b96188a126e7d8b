/*
 * Checks the cashier form's building blocks directly, without a pay. It covers JSON turned into
 * elements by ElementFactory, action strings split into ActionType entries, a region index list,
 * and the formatters that group card and phone digits. setUp initialises GlobalContext with a new
 * activity and MspConfig before each test.
 */
package com.alipay.android.mini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.ElementFactory;
import com.alipay.android.mini.uielement.UIIndexList;
import com.alipay.android.mini.util.ActionUtil;
import com.alipay.android.mini.widget.AUBladeView;
import com.alipay.android.mini.widget.FormatBankcard;
import com.alipay.android.mini.widget.FormatPhoneNO;
import com.alipay.android.mini.widget.RegionAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the payment SDK's cashier forms that the pay step rests on. */
@RunWith(RobolectricTestRunner.class)
public class MiniRulesTest {
    /**
     * An indexlist element whose country array holds one-key objects mapping a letter to rows,
     * each row being a name-to-dialing-code pair. A has 1 row, X has 2 and Z has 1.
     */
    private static final String REGIONS = "{\"type\":\"indexlist\",\"id\":\"region\",\"country\":["
            + "{\"A\":[{\"澳门\":\"+853\"}]},{\"X\":[{\"香港\":\"+852\"},{\"新加坡\":\"+65\"}]},{\"Z\":[{\"中国大陆\":\"+86\"}]}]}";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        GlobalContext.getInstance().init(activity, MspConfig.getInstance());
    }

    @Test
    public void formJsonBecomesElementsAndActions() throws Exception {
        // The action name holds three actions separated by ';'. The first carries quoted arguments
        // in parentheses, and the last names a type the SDK lacks.
        JSONObject label = new JSONObject("{\"type\":\"label\",\"id\":\"amount\",\"text\":\"12\",\"value\":\"12\","
                + "\"action\":{\"name\":\"SetText('amount','1,00');submit;Unknown\"}}");
        BaseElement element = ElementFactory.create(label, null, null);
        assertEquals("12", element.getAttribute("value"));
        ActionType[] actions = ActionType.fromElementAction(ElementAction.parse(label, "action"));
        assertEquals(ActionType.Type.SetText, actions[0].type);
        // The comma inside the quoted '1,00' does not split it, so exactly two parameters come
        // back.
        assertArrayEquals(new String[] {"amount", "1,00"}, ActionUtil.parseParams(actions[0].getParams()));
        assertEquals(ActionType.Type.Submit, actions[1].type);
        // a type the SDK lacks is None, which ends the pay
        assertEquals(ActionType.Type.None, actions[2].type);
        // An element type the factory doesn't know gives null instead of an element.
        assertNull(ElementFactory.create(new JSONObject("{\"type\":\"video\"}"), null, null));

        UIIndexList list = (UIIndexList) ElementFactory.create(new JSONObject(REGIONS), null, null);
        String rows = "";
        // One RegionInfo comes back per row in JSON order. Only the first row under a letter shows
        // the header, so the second row under X prints '-' in place of a letter.
        for (Object region : UIIndexList.getRegions(list)) {
            RegionAdapter.RegionInfo info = (RegionAdapter.RegionInfo) region;
            rows += (info.headerVisible ? info.headerText : "-") + info.regionName + info.regionNumber + " ";
        }
        assertEquals("A澳门+853 X香港+852 -新加坡+65 Z中国大陆+86 ", rows);
    }

    @Test
    public void cardAndPhoneNumbersAreGrouped() {
        // With the formatter bound, 17 digits become groups of four, with the odd last digit in a
        // fifth group.
        EditText card = new EditText(activity);
        new FormatBankcard().bindEditText(card);
        card.setText("62220212345678901");
        assertEquals("6222 0212 3456 7890 1", card.getText().toString());
        // Deleting only the space between the first two groups is undone when the text is
        // regrouped, so the text is unchanged.
        card.getText().delete(4, 5);
        assertEquals("6222 0212 3456 7890 1", card.getText().toString());

        EditText phone = new EditText(activity);
        new FormatPhoneNO().bindEditText(phone);
        // Phone digits are grouped 3-4-4. A twelfth digit then starts a new group after another
        // space.
        phone.setText("13800138000");
        assertEquals("138 0013 8000", phone.getText().toString());
        phone.getText().append("9");
        assertEquals("138 0013 8000 9", phone.getText().toString());
    }

    @Test
    public void aLetterOfTheIndexSelectsItsFirstRegion() throws Exception {
        JSONObject json = new JSONObject(REGIONS);
        // Adds rows r0 to r19 under both A and X. A then has 21 rows, X has 22 and Z has 1.
        for (int i = 0; i < 20; i++) // enough rows under A and X for the list to scroll
            for (int letter = 0; letter < 2; letter++)
                json.getJSONArray("country").getJSONObject(letter).getJSONArray(letter == 0 ? "A" : "X")
                        .put(new JSONObject().put("r" + i, "+" + i));
        UIIndexList list = (UIIndexList) ElementFactory.create(json, null, null);
        LinearLayout parent = new LinearLayout(activity);
        activity.setContentView(parent);
        list.bindViews(parent, activity, true);
        // The ids are looked up by resource name at runtime.
        AUBladeView letters = (AUBladeView) parent.findViewById(activity.getResources()
                .getIdentifier("letterView", "id", activity.getPackageName()));
        // One letter view per letter key: A, X and Z.
        assertEquals(3, letters.getChildCount());
        ListView regions = UIIndexList.getListView(list);
        // Clicking X, the second letter, moves the list so that X's first row is on top. A's 21
        // rows fill positions 0 to 20, so X starts at 21.
        letters.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, regions.getFirstVisiblePosition());
        // The top row shows the header text "X", which confirms it is the first row under that
        // letter.
        assertEquals("X", ((TextView) regions.getChildAt(0).findViewById(activity.getResources()
                .getIdentifier("contact_item_header_text", "id", activity.getPackageName()))).getText());
    }
}
