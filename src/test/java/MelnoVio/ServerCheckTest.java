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
			Emulator.waitFor(MainCanvas.class);
			assertEquals("Yes", Configuration.Get("CheckADD"));
		} finally {
			server.stop(0);
		}
	}
}
