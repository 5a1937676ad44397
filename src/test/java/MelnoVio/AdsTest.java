/*
 * Walks from the menu to the card list and waits for a localhost banner URL. Pressing up from the
 * first row focuses the top banner, and OK must print an iOpenUrl for it while the card list stays
 * current. After the first card is stored as bought, its card screen must show the card's color
 * where the banner would be, and a tap there must open nothing. Back on the text list, a tap on
 * the top banner must open exactly one URL.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsTest {

	@Test
	public void focusedBannerOpensItsUrlAndAPurchasedCardHidesBanners() throws Exception {
		MainCanvas menu = Emulator.mainMenu();
		menu.keyPressed(Constants.OK_KEY);
		FrameListScreen cards = Emulator.waitFor(FrameListScreen.class);
		Emulator.waitUntil(() -> CustomCanvasList.topAddURL.startsWith("http://localhost/"));
		String out = Emulator.printed(() -> {
			cards.keyPressed(Constants.UP_KEY); // past the first row: the top banner
			cards.keyPressed(Constants.OK_KEY);
		});
		assertTrue(out, out.contains("iOpenUrl " + CustomCanvasList.topAddURL));
		assertTrue(Emulator.current() instanceof FrameListScreen);

		// Marks the first card as bought, the state that hides banners on its screens.
		Configuration.Set(Constants.item[0], "Buy");
		cards.keyPressed(Constants.DOWN_KEY);
		cards.keyPressed(Constants.UP_KEY);
		cards.keyPressed(Constants.OK_KEY);
		SMSListCanvas canvas = Emulator.waitFor(SMSListCanvas.class);
		canvas.keyPressed(Constants.OK_KEY);
		Image screen = canvas.getScreenShot();
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, screen.getWidth() / 2, 5, 1, 1);
		// Samples 5 pixels from the top at the center, where a top banner would sit.
		assertEquals(0xffcdd2, pixel[0] & 0xffffff); // the card, where the top banner would be
		assertFalse(Emulator.printed(() -> canvas.pointerPressed(canvas.getWidth() / 2, 5)).contains("iOpenUrl"));

		canvas.keyPressed(Constants.RIGHT_SOFT_KEY); // the text list opens its own top banner alone
		out = Emulator.printed(() -> canvas.pointerPressed(canvas.getWidth() / 2, 5));
		// Splitting with limit -1 counts each occurrence, so the result must be exactly one.
		assertEquals(out, 1, out.split("iOpenUrl", -1).length - 1);
	}
}
