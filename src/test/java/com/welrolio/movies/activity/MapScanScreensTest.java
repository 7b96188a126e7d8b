package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nearby map and the QR scan against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MapScanScreensTest extends ScreenCase {

	/** C16: the map of the cinemas around, from the cinema list's map button. */
	@Test
	public void mapShowsTheCinemasAround() throws Exception {
		NearByMapActivity map = open(NearByMapActivity.class, intent(NearByMapActivity.class)
				.putExtra("extra_category_id", "29").putExtra("extra_category_name", "").putExtra("extra_select_address", ""));
		awaitText(map, "星光影城（王府井店）");
	}

	/** I4: a scanned goods link checks the goods and opens the order form. */
	@Test
	public void scannedGoodsLinkOpensTheOrderForm() throws Exception {
		login("13900000041");
		// The phone is on silent, so the scan does not beep.
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		QRCodeScanActivity scan = open(QRCodeScanActivity.class, intent(QRCodeScanActivity.class));
		scan.handleDecode(new Result("http://m.shop.example/exect.php?btype=1&gid=5002&gt=1", null, null, null));
		assertEquals(SubmitOrderActivity.class.getName(), awaitNext(scan).getComponent().getClassName());
	}
}
