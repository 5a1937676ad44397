package MelnoVio;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator as the README does, with the project's JAD. */
final class Emulator {

	private Emulator() {
	}

	/** The project's JAD with IOF set to iof, started in this JVM. */
	static void start(String iof, String... emulatorArgs) throws Exception {
		Path jad = Paths.get("target", "test-" + iof + ".jad");
		String text = new String(Files.readAllBytes(Paths.get("MelnoVio.jad")), "UTF-8");
		Files.write(jad, text.replaceFirst("IOF: .*", "IOF: " + iof).getBytes("UTF-8"));
		String[] args = { "--appclassloader", "system", "--propertiesjad", jad.toString(),
				"--rms", "memory", "MelnoVio.ApplicationMidlet" };
		String[] all = new String[emulatorArgs.length + args.length];
		System.arraycopy(emulatorArgs, 0, all, 0, emulatorArgs.length);
		System.arraycopy(args, 0, all, emulatorArgs.length, args.length);
		Headless.main(all);
	}

	/** Starts with the stored flag (IOF: No) and presses a key on the loading screen. */
	static MainCanvas mainMenu(String... emulatorArgs) throws Exception {
		start("No", emulatorArgs);
		LoadingCanvas loading = waitFor(LoadingCanvas.class);
		waitUntil(() -> {
			loading.keyPressed(Constants.OK_KEY);
			return current() instanceof MainCanvas;
		});
		return (MainCanvas) current();
	}

	/** From the main menu through Start to the card list, then card row and fire to the text list. */
	static SMSListCanvas textList(int card, String... emulatorArgs) throws Exception {
		MainCanvas menu = mainMenu(emulatorArgs);
		menu.keyPressed(Constants.OK_KEY);
		FrameListScreen cards = waitFor(FrameListScreen.class);
		for (int i = 0; i < card; i++) {
			cards.keyPressed(Constants.DOWN_KEY);
		}
		cards.keyPressed(Constants.OK_KEY);
		return waitFor(SMSListCanvas.class);
	}

	/** A private field of the app's own, read as the app holds it. */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static Displayable current() {
		return ApplicationMidlet.display == null ? null : ApplicationMidlet.display.getCurrent();
	}

	static <T> T waitFor(Class<T> type) throws Exception {
		waitUntil(() -> type.isInstance(current()));
		return type.cast(current());
	}

	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (condition.call()) {
				return;
			}
			Thread.sleep(100);
		}
		fail("timed out; current is " + current());
	}

	/** What the app prints while the action runs. */
	static String printed(Runnable action) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}
}
