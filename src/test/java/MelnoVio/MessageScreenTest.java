/*
 * Checks that a held arrow moves the text and that fire fixes it in place. It then adds a second
 * text through the menu and colors only that text red.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class MessageScreenTest {

	@Test
	public void heldArrowMovesTextFireFixesItAddTextAndColorRed() throws Exception {
		SMSListCanvas canvas = Emulator.textList(0);
		canvas.keyPressed(Constants.OK_KEY);
		AddText first = (AddText) Emulator.field(canvas, "selectedText");
		int x = first.getxCord();
		canvas.keyPressed(Constants.RIGHT_KEY);
		// Waits until the held key has moved the text at least 10 pixels.
		Emulator.waitUntil(() -> first.getxCord() >= x + 10);
		canvas.keyReleased(Constants.RIGHT_KEY);
		canvas.keyPressed(Constants.OK_KEY);
		assertTrue(first.isFixed());
		int fixedAt = first.getxCord();
		canvas.keyPressed(Constants.RIGHT_KEY);
		// Holds the key for 300 ms: a fixed text must not move.
		Thread.sleep(300);
		canvas.keyReleased(Constants.RIGHT_KEY);
		assertEquals(fixedAt, first.getxCord());

		canvas.keyPressed(Constants.LEFT_SOFT_KEY);
		canvas.keyPressed(Constants.OK_KEY); // Add Text
		TextBox box = Emulator.waitFor(TextBox.class);
		box.setString("Hugs");
		// Presses OK on the text box by calling the listener directly with the canvas's own
		// command.
		canvas.commandAction((Command) Emulator.field(canvas, "okCommand"), box);
		Emulator.waitFor(SMSListCanvas.class);
		Vector texts = (Vector) Emulator.field(canvas, "textObjects");
		assertEquals(2, texts.size());
		AddText second = (AddText) texts.lastElement();
		assertEquals("Hugs", second.getText());

		// Menu second row, Text Option, then Color and Red: the new text turns red and the first
		// stays black.
		canvas.keyPressed(Constants.LEFT_SOFT_KEY);
		canvas.keyPressed(Constants.DOWN_KEY);
		canvas.keyPressed(Constants.OK_KEY); // Text Option
		canvas.keyPressed(Constants.OK_KEY); // Color
		canvas.keyPressed(Constants.OK_KEY); // Red
		assertEquals(0xff0000, second.getColor());
		assertEquals(0x000000, first.getColor());
	}
}
