/*
 * Starts with IOF No and checks that SMID is read as text and as a number and that CheckADD holds
 * Yes. A key during the first frames is ignored, and a later one opens the menu with touch still
 * off.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void storedFlagShowsLoadingScreenThatWaitsForAKeyThenMainMenu() throws Exception {
		Emulator.start("No");
		LoadingCanvas loading = Emulator.waitFor(LoadingCanvas.class);
		assertEquals("1001", ConfigValue.smid);
		assertEquals(1001, ConfigValue.appId);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		loading.keyPressed(Constants.OK_KEY); // before five frames: ignored
		Thread.sleep(300);
		assertTrue(Emulator.current() instanceof LoadingCanvas);
		Emulator.waitUntil(() -> {
			loading.keyPressed(Constants.OK_KEY);
			return Emulator.current() instanceof MainCanvas;
		});
		assertFalse(MainCanvas.isTouchEnable);
	}
}
