/*
 * With IOF Yes and no server answering, the stored flag stays empty and the loading screen waits
 * past five frames until a key opens the menu.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NoServerTest {

	@Test
	public void noServerLeavesLoadingScreenWaitingForAKey() throws Exception {
		Emulator.start("Yes");
		LoadingCanvas loading = Emulator.waitFor(LoadingCanvas.class);
		assertEquals("", Configuration.Get("CheckADD"));
		Thread.sleep(3500); // more than five frames
		assertTrue(Emulator.current() instanceof LoadingCanvas);
		loading.keyPressed(Constants.OK_KEY);
		Emulator.waitFor(MainCanvas.class);
	}
}
