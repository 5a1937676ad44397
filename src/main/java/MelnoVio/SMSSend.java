/*
 * Shows the decorated card with its text on cardForm, takes a phone number on numberBox, and mails
 * both as an MMS. The two screens share one listener and both commands, so commandAction tells
 * them apart by the displayable it gets. SMSSendInit has to run first, because it sets the display
 * and the text that commandAction and send use. The send runs on its own thread and ends with a
 * result alert. toPng builds the image part by hand: raw RGB rows, a zlib stream of stored blocks
 * with an Adler-32 sum, and chunks closed by a CRC-32.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;

/**
 * SMSSend shows the decorated card with its text (cardForm), asks for the number
 * (numberBox) and sends the card by MMS: the card as a PNG and the text.
 */
public class SMSSend implements CommandListener {

	public Form cardForm;
	public TextBox numberBox;
	private ApplicationMidlet midlet;
	private Display display;
	private String text = "";
	private Command sendCommand = new Command("Send", Command.OK, 1);
	private Command backCommand = new Command("Back", Command.BACK, 2);

	public SMSSend(ApplicationMidlet midlet) {
		this.midlet = midlet;
		cardForm = new Form("Send");
		cardForm.addCommand(sendCommand);
		cardForm.addCommand(backCommand);
		cardForm.setCommandListener(this);
		numberBox = new TextBox("Number", "", 20, TextField.PHONENUMBER);
		numberBox.addCommand(sendCommand);
		numberBox.addCommand(backCommand);
		numberBox.setCommandListener(this);
	}

	/**
	 * Fills cardForm with the captured card (SMSListCanvas.screenImage) and the text.
	 */
	public void SMSSendInit(Display display, String text) {
		this.display = display;
		this.text = text;
		// Clears the previous card, so that repeated calls don't stack images and texts on the
		// form.
		cardForm.deleteAll();
		// Without a captured card, the form holds only the text.
		if (SMSListCanvas.screenImage != null) {
			cardForm.append(Image.createImage(SMSListCanvas.screenImage));
		}
		cardForm.append(text);
	}

	/**
	 * On cardForm, Send asks the midlet for the number box and any other command returns to the
	 * support canvas. On numberBox, Back returns to cardForm and any other command sends.
	 */
	public void commandAction(Command cmd, Displayable disp) {
		if (disp == cardForm) {
			if (cmd == sendCommand) {
				midlet.ShowNumberbox();
			} else {
				display.setCurrent(SMSListCanvas.supportCanvas);
			}
		} else if (cmd == backCommand) {
			display.setCurrent(cardForm);
		} else {
			final String number = numberBox.getString().trim();
			// An empty or all-blank number shows a warning and returns to numberBox, and nothing
			// is sent.
			if (number.length() == 0) {
				display.setCurrent(new Alert("Send", "Enter a number", null,
						AlertType.WARNING), numberBox);
				return;
			}
			// Switches away before the thread starts, so the interface is free while the
			// connection blocks. The later alert, set with no next screen, returns to whatever is
			// current when it is dismissed.
			display.setCurrent(SMSListCanvas.supportCanvas);
			new Thread() {
				public void run() {
					String result = "Card sent to " + number;
					try {
						send(number);
					} catch (Exception e) {
						// Any exception, runtime ones included, ends up in the failure alert
						// through its toString.
						result = "Card not sent: " + e;
					}
					display.setCurrent(new Alert("Send", result, null,
							AlertType.INFO));
				}
			}.start();
		}
	}

	private void send(String number) throws IOException {
		MessageConnection connection = (MessageConnection) Connector
				.open("mms://" + number);
		// The finally block closes the connection even when building a part or sending throws.
		try {
			MultipartMessage message = (MultipartMessage) connection
					.newMessage(MessageConnection.MULTIPART_MESSAGE);
			// Encodes screenImage as it is at send time, not the copy shown on the form.
			message.addMessagePart(new MessagePart(
					toPng(SMSListCanvas.screenImage), "image/png", "card",
					"card.png", null));
			message.addMessagePart(new MessagePart(text.getBytes("UTF-8"),
					"text/plain", "text", "text.txt", "UTF-8"));
			connection.send(message);
		} finally {
			connection.close();
		}
	}

	// PNG of the image: RGB rows in stored (uncompressed) deflate blocks
	private static byte[] toPng(Image image) throws IOException {
		int w = image.getWidth(), h = image.getHeight();
		int[] rgb = new int[w * h];
		image.getRGB(rgb, 0, w, 0, 0, w, h);
		// Each row is one filter byte plus 3 bytes a pixel: a 240 by 320 card gives 320 * 721 =
		// 230720 bytes.
		byte[] raw = new byte[h * (1 + 3 * w)];
		for (int y = 0, p = 0; y < h; y++) {
			raw[p++] = 0; // filter: none
			for (int x = 0; x < w; x++) {
				int c = rgb[y * w + x];
				// Only red, green and blue are kept, so the alpha byte is dropped.
				raw[p++] = (byte) (c >> 16);
				raw[p++] = (byte) (c >> 8);
				raw[p++] = (byte) c;
			}
		}
		ByteArrayOutputStream zlib = new ByteArrayOutputStream();
		DataOutputStream z = new DataOutputStream(zlib);
		// zlib header 0x78 0x01: deflate with a 32K window and no preset dictionary. 0x7801 =
		// 30721 = 31 * 991, as the check bits require.
		z.writeShort(0x7801);
		for (int off = 0; off < raw.length;) {
			// A stored block holds at most 65535 bytes: 230720 bytes give three full blocks and
			// one of 34115.
			int len = Math.min(0xffff, raw.length - off);
			// The block header byte sets BFINAL only on the last block, and BTYPE 00 marks it as
			// stored.
			z.writeByte(off + len == raw.length ? 1 : 0);
			z.writeByte(len); // LEN and NLEN, low byte first
			z.writeByte(len >> 8);
			// NLEN is the one's complement of LEN. writeByte keeps only the low 8 bits, so the
			// shifts pick each byte.
			z.writeByte(~len);
			z.writeByte(~len >> 8);
			z.write(raw, off, len);
			off += len;
		}
		// Adler-32 of the uncompressed rows, modulo 65521. It is written big-endian after the last
		// block, as zlib places it.
		int a = 1, b = 0;
		for (int i = 0; i < raw.length; i++) {
			a = (a + (raw[i] & 0xff)) % 65521;
			b = (b + a) % 65521;
		}
		z.writeInt((b << 16) | a);
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream ihdr = new DataOutputStream(header);
		ihdr.writeInt(w);
		ihdr.writeInt(h);
		// Bit depth 8, color type 2 (truecolor), then compression, filter and interlace, all 0.
		ihdr.write(new byte[] { 8, 2, 0, 0, 0 }); // 8-bit RGB
		ByteArrayOutputStream pngBytes = new ByteArrayOutputStream();
		DataOutputStream png = new DataOutputStream(pngBytes);
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		// The chunks go in the order PNG needs: IHDR first, IDAT, and IEND last.
		chunk(png, "IHDR", header.toByteArray());
		chunk(png, "IDAT", zlib.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return pngBytes.toByteArray();
	}

	private static void chunk(DataOutputStream png, String type, byte[] data)
			throws IOException {
		byte[] name = type.getBytes();
		// The length counts the data only, while the CRC covers the type name and the data.
		png.writeInt(data.length);
		png.write(name);
		png.write(data);
		// Starts from all ones, runs over the name and then the data, and complements at the end,
		// as CRC-32 needs.
		png.writeInt(~crc(crc(~0, name), data));
	}

	private static int crc(int crc, byte[] data) {
		for (int i = 0; i < data.length; i++) {
			crc ^= data[i] & 0xff;
			for (int k = 0; k < 8; k++) {
				// -(crc & 1) is all ones when the low bit is set and zero otherwise, so the
				// reflected polynomial is XORed in only on a set bit.
				crc = (crc >>> 1) ^ (0xedb88320 & -(crc & 1));
			}
		}
		return crc;
	}
}
