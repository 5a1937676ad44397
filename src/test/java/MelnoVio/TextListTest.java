/*
 * Checks that the list shows six texts cut to 22 characters and that choosing one shows its full
 * text. Every third selection opens the support screen first, and Skip goes on to the message
 * screen. Taps beside the rows do nothing, a tap on Skip opens no banner, and leaving the card
 * list screen empties the text objects.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class TextListTest {

	@Test
	public void selectionShowsFullTextAndEveryThirdShowsTheSupportScreenFirst() throws Exception {
		SMSListCanvas texts = Emulator.textList(0);
		assertEquals(6, SMSListCanvas.items.length);
		assertEquals("You are my today and a", SMSListCanvas.items[0]);
		assertEquals("Love you", SMSListCanvas.items[1]);

		texts.keyPressed(Constants.OK_KEY);
		assertEquals(2, texts.screen);
		Vector shown = (Vector) Emulator.field(texts, "textObjects");
		assertEquals("You are my today and all of my tomorrows.",
				((AddText) shown.lastElement()).getText());
		// Back, a second selection, and back again, so the next OK is the third.
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		texts.keyPressed(Constants.OK_KEY);
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(1, texts.screen);

		CustomCanvasList list = (CustomCanvasList) Emulator.field(texts, "mainList");
		Emulator.waitUntil(() -> (Boolean) Emulator.field(list, "topAdLoaded"));
		// The third selection shows the support screen, still on screen 1.
		texts.keyPressed(Constants.OK_KEY);
		assertTrue(list.isSupportScreen);
		assertEquals(1, texts.screen);
		texts.keyPressed(Constants.RIGHT_KEY); // Skip
		texts.keyPressed(Constants.OK_KEY);
		assertEquals(2, texts.screen);
		assertEquals(3, ((Vector) Emulator.field(texts, "textObjects")).size());

		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		// two taps beside the rows, then one on the bare bottom-left corner, do nothing
		texts.pointerPressed(5, texts.getHeight() / 2);
		texts.pointerPressed(5, texts.getHeight() / 2);
		texts.pointerPressed(1, texts.getHeight() - 1);
		assertSame(texts, Emulator.current());
		assertEquals(1, texts.screen);
		assertEquals(3, ((Vector) Emulator.field(texts, "textObjects")).size());

		// a tap on the support screen's Skip opens no ad of the message screen that it shows
		texts.keyPressed(Constants.DOWN_KEY);
		// One row down and OK is the sixth selection, so the support screen shows again.
		texts.keyPressed(Constants.OK_KEY); // the sixth selection
		assertTrue(list.isSupportScreen);
		// The tap lands on Skip, which opens the message screen without printing iOpenUrl.
		String out = Emulator.printed(() -> texts.pointerPressed(110, texts.getHeight() - 40));
		assertEquals(2, texts.screen);
		assertFalse(out, out.contains("iOpenUrl"));

		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		FrameListScreen cards = Emulator.waitFor(FrameListScreen.class);
		cards.pointerPressed(5, cards.getHeight() / 2);
		cards.pointerPressed(5, cards.getHeight() / 2);
		assertSame(cards, Emulator.current());
		// After returning to the card list, the text objects are empty.
		assertEquals(0, ((Vector) Emulator.field(texts, "textObjects")).size());
	}
}
