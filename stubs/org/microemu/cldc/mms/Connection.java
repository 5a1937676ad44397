/*
 * Stand-in for the phone's MMS messaging, which the emulator lacks: the
 * connection that MicroEmulator's Connector finds for "mms://" addresses.
 * send writes each part of the message into the outbox folder (system
 * property mms.outbox, default "outbox"), one folder a message, and prints
 * the address and the part names.
 */
package org.microemu.cldc.mms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

	private String address;

	public javax.microedition.io.Connection openConnection(String name, int mode,
			boolean timeouts) throws IOException {
		address = name.substring("mms://".length());
		return this;
	}

	public Message newMessage(String type) {
		final Vector parts = new Vector();
		return new MultipartMessage() {
			public boolean addMessagePart(MessagePart part) {
				parts.addElement(part);
				return true;
			}

			public MessagePart[] getMessageParts() {
				MessagePart[] all = new MessagePart[parts.size()];
				parts.copyInto(all);
				return all;
			}
		};
	}

	public void send(Message message) throws IOException {
		File folder = new File(System.getProperty("mms.outbox", "outbox"),
				address + "-" + System.currentTimeMillis());
		if (!folder.mkdirs()) {
			throw new IOException("cannot create " + folder);
		}
		MessagePart[] parts = ((MultipartMessage) message).getMessageParts();
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			FileOutputStream out = new FileOutputStream(new File(folder,
					parts[i].getContentLocation()));
			out.write(parts[i].getContent());
			out.close();
			names.append(' ').append(parts[i].getContentLocation())
					.append(" (").append(parts[i].getMIMEType()).append(')');
		}
		System.out.println("MMS to " + address + ":" + names);
	}

	public void close() {
	}
}
