package MelnoVio;

import static org.junit.Assert.assertEquals;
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
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		texts.keyPressed(Constants.OK_KEY);
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(1, texts.screen);

		CustomCanvasList list = (CustomCanvasList) Emulator.field(texts, "mainList");
		Emulator.waitUntil(() -> (Boolean) Emulator.field(list, "topAdLoaded"));
		texts.keyPressed(Constants.OK_KEY);
		assertTrue(list.isSupportScreen);
		assertEquals(1, texts.screen);
		texts.keyPressed(Constants.RIGHT_KEY); // Skip
		texts.keyPressed(Constants.OK_KEY);
		assertEquals(2, texts.screen);
		assertEquals(3, ((Vector) Emulator.field(texts, "textObjects")).size());

		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		texts.keyPressed(Constants.RIGHT_SOFT_KEY);
		Emulator.waitFor(FrameListScreen.class);
		assertEquals(0, ((Vector) Emulator.field(texts, "textObjects")).size());
	}
}
