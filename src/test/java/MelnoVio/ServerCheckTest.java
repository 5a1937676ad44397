package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import server.FlagServer;

public class ServerCheckTest {

	@Test
	public void serverYesStoresFlagAndOpensMainMenuWithoutAKey() throws Exception {
		HttpServer server = FlagServer.start(8765, "Yes");
		try {
			Emulator.start("Yes");
			MainCanvas first = Emulator.waitFor(MainCanvas.class);
			assertEquals("Yes", Configuration.Get("CheckADD"));
			server.stop(0);
			// a later start finds the flag: no request, so no wait on the loading screen
			ApplicationMidlet.midlet.startApp();
			Emulator.waitUntil(() -> Emulator.current() instanceof MainCanvas
					&& Emulator.current() != first);
		} finally {
			server.stop(0);
		}
	}
}
