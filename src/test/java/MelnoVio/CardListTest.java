/*
 * Opens the third card by pressing down twice, and checks that the text list is on screen 1 and
 * that the frame has the card's color and the screen's width. Two right soft key presses then step
 * back to the card list and then to the menu.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardListTest {

	@Test
	public void selectingACardLoadsItAndOpensTheTextListAndRightSoftKeyReturns() throws Exception {
		SMSListCanvas texts = Emulator.textList(2);
		assertEquals(1, texts.screen);
		int[] pixel = new int[1];
		SMSListCanvas.selectedFrame.getRGB(pixel, 0, 1, 5, 5, 1, 1);
		assertEquals(0xbbdefb, pixel[0] & 0xffffff); // /cards/240x320/3.png
		assertEquals(texts.getWidth(), SMSListCanvas.selectedFrame.getWidth());

		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		FrameListScreen cards = Emulator.waitFor(FrameListScreen.class);
		cards.keyPressed(Constants.RIGHT_SOFT_KEY);
		Emulator.waitFor(MainCanvas.class);
	}
}
