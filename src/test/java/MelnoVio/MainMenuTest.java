/*
 * Checks that Help shows the help text and that Start opens the card list. It then checks that up
 * from Start wraps to Exit, which ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest {

	@Test
	public void helpStartAndExitWithWrappingSelection() throws Exception {
		MainCanvas menu = Emulator.mainMenu();
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(Constants.helpText, Emulator.waitFor(Alert.class).getString());

		// Returns to the menu, keeping Help selected, so the next up reaches Start.
		ApplicationMidlet.midlet.callMainCanvas();
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		FrameListScreen cards = Emulator.waitFor(FrameListScreen.class);
		cards.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertTrue(Emulator.current() instanceof MainCanvas);

		menu.keyPressed(Constants.UP_KEY); // wraps to Exit
		menu.keyPressed(Constants.OK_KEY);
		// Exit is detected once the bridge no longer reports this MIDlet as current.
		Emulator.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet);
	}
}
