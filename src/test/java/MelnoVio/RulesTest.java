/*
 * Checks stored settings, text wrapping, brace parsing and list wrapping inside the running
 * MIDlet, after the banners have arrived. The text list is the mainList of the support canvas.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, inside the started MIDlet. */
public class RulesTest {

	private static CustomCanvasList textList;

	@BeforeClass
	public static void startAndLetTheAdsArrive() throws Exception {
		Emulator.mainMenu();
		textList = (CustomCanvasList) Emulator.field(SMSListCanvas.supportCanvas, "mainList");
		// Waits for the top banner, then gives the other loads 500 ms more.
		Emulator.waitUntil(() -> (Boolean) Emulator.field(textList, "topAdLoaded"));
		Thread.sleep(500);
	}

	@Test
	public void configurationReadsBackReplacesAndMissesAsEmpty() throws Exception {
		Configuration.Set("Romantic Card", "Buy");
		assertEquals("Buy", Configuration.Get("Romantic Card"));
		// Replacing a value must not add a record.
		int records = records();
		Configuration.Set("Romantic Card", "No");
		assertEquals("No", Configuration.Get("Romantic Card"));
		assertEquals(records, records());
		// A key that was never stored reads back as an empty string.
		assertEquals("", Configuration.Get("Romantic MMS"));
	}

	private static int records() throws Exception {
		RecordStore store = RecordStore.openRecordStore("LoveGreetings", false);
		int records = store.getNumRecords();
		store.closeRecordStore();
		return records;
	}

	@Test
	public void textRowsWrapToTheWidthAndBreakAtHash() {
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		String[] rows = Constants.getTextRows(Constants.HelpUS, font, 100);
		assertTrue(rows.length > 1);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			// Rows must fit 95 of the 100 pixels given.
			assertTrue(rows[i], font.stringWidth(rows[i]) <= 95);
			joined.append(i == 0 ? "" : " ").append(rows[i]);
		}
		// Joining with single spaces gives back the text, so each break stands in for exactly one
		// space.
		assertEquals(Constants.HelpUS, joined.toString());
		// A '#' forces a break and is dropped along with the space before it.
		assertArrayEquals(new String[] { "Hello", "World again" },
				Constants.getTextRows("Hello #World again", font, 500));
	}

	@Test
	public void listTextTakesBraceGroupsAndCutsBeforeTrimming() throws Exception {
		SMSListCanvas.IMyListFull = new Vector();
		Vector shown = (Vector) Emulator.field(SMSListCanvas.supportCanvas, "listItems");
		shown.removeAllElements();
		// Only closed brace groups count, trimmed, so "{open" is dropped. The shown list caps an
		// item at 20 characters, as "abcdefghijklmnopqrst" shows.
		SMSListCanvas.supportCanvas.listtext("x {Hi} y {  abcdefghijklmnopqrstuvwxyz} {open");
		assertEquals(Arrays.asList("Hi", "abcdefghijklmnopqrstuvwxyz"), SMSListCanvas.IMyListFull);
		assertEquals(Arrays.asList("Hi", "abcdefghijklmnopqrst"), shown);
	}

	@Test
	public void listWrapsWithoutBannersAndABannerTakesFocusPastEitherEnd() throws Exception {
		int last = SMSListCanvas.items.length - 1;
		// With no banners, up from row 0 wraps to the last row and down from the last row wraps to
		// 0.
		CustomCanvasList.topAdd = null;
		CustomCanvasList.bottomAdd = null;
		textList.selectedItem = 0;
		textList.keyPressed(Constants.UP_KEY);
		assertEquals(last, textList.selectedItem);
		textList.keyPressed(Constants.DOWN_KEY);
		assertEquals(0, textList.selectedItem);

		// With banners present, moving past either end keeps the selection and moves focus to that
		// banner.
		CustomCanvasList.topAdd = Image.createImage(10, 10);
		CustomCanvasList.bottomAdd = Image.createImage(10, 10);
		textList.keyPressed(Constants.UP_KEY);
		assertEquals(0, textList.selectedItem);
		assertEquals(true, Emulator.field(textList, "topAdFocused"));
		textList.selectedItem = last;
		textList.keyPressed(Constants.DOWN_KEY);
		assertEquals(last, textList.selectedItem);
		assertEquals(true, Emulator.field(textList, "bottomAdFocused"));
	}
}
