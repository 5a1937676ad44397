/*
 * Goes from the first text's message screen through the menu's Send to the card form. It checks
 * that an empty number is refused and that a real number leaves a message folder. The folder holds
 * the card as a screen-sized PNG without a banner and the text in UTF-8. Then it follows the
 * result alert and Back to the text list.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.ButtonName;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDeviceButtonsHelper;
import org.microemu.device.j2se.J2SEInputMethod;

public class SendTest {

	@Test
	public void sendMailsTheCardAsPngAndTheTextToTheNumber() throws Exception {
		File outbox = new File("target/outbox-" + System.nanoTime());
		// The folder where the emulator writes each sent message, unique to each run.
		System.setProperty("mms.outbox", outbox.getPath());
		SMSListCanvas canvas = Emulator.textList(0);
		canvas.keyPressed(Constants.OK_KEY);
		canvas.keyPressed(Constants.LEFT_SOFT_KEY);
		canvas.keyPressed(Constants.DOWN_KEY);
		canvas.keyPressed(Constants.DOWN_KEY);
		// OK opens the message screen, the left soft key opens its menu, and two downs reach Send.
		canvas.keyPressed(Constants.OK_KEY); // Send
		Form card = Emulator.waitFor(Form.class);
		// Two items: the captured card and the text.
		assertEquals(2, card.size());

		SMSSend send = (SMSSend) Emulator.field(ApplicationMidlet.midlet, "smsSend");
		Command sendCommand = (Command) Emulator.field(send, "sendCommand");
		send.commandAction(sendCommand, card);
		Emulator.waitUntil(() -> Emulator.current() == send.numberBox);
		send.commandAction(sendCommand, send.numberBox); // empty number
		assertEquals("Enter a number", Emulator.waitFor(Alert.class).getString());
		assertEquals(false, outbox.exists());
		press(ButtonName.SOFT2); // the alert's OK stands on the right soft key
		Emulator.waitUntil(() -> Emulator.current() == send.numberBox);

		send.numberBox.setString("5551234");
		send.commandAction(sendCommand, send.numberBox);
		// Waits until the message folder holds both parts.
		Emulator.waitUntil(() -> outbox.exists() && outbox.listFiles()[0].list().length == 2);
		File message = outbox.listFiles()[0];
		// Each message folder is named after the number followed by '-'.
		assertEquals(true, message.getName().startsWith("5551234-"));
		BufferedImage png = ImageIO.read(new File(message, "card.png"));
		assertEquals(canvas.getWidth(), png.getWidth());
		assertEquals(canvas.getHeight(), png.getHeight());
		// The card's color at (5, 5), with no banner drawn over it.
		assertEquals(0xffcdd2, png.getRGB(5, 5) & 0xffffff); // the card, no banner over it
		assertEquals("You are my today and all of my tomorrows.",
				new String(Files.readAllBytes(new File(message, "text.txt").toPath()), "UTF-8"));

		// the report's OK, then Back
		assertEquals("Card sent to 5551234", Emulator.waitFor(Alert.class).getString());
		// Dismisses the report and returns to the message screen. The next right soft key is Back,
		// which leads to the text list.
		press(ButtonName.SOFT2);
		Emulator.waitUntil(() -> Emulator.current() == canvas);
		press(ButtonName.SOFT2);
		Emulator.waitUntil(() -> canvas.screen == 1); // the text list
	}

	/** A key pressed through the emulator's input method, as the window presses it. */
	private static void press(ButtonName name) {
		// Goes through the input method, so that the alert's own soft-key handling runs.
		J2SEInputMethod keys = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		J2SEButton button = J2SEDeviceButtonsHelper.getButton(name);
		keys.buttonPressed(button, '\0');
		keys.buttonReleased(button, '\0');
	}
}
