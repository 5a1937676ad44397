/*
 * Stand-in for the phone's messaging API (WMA, javax.wireless.messaging),
 * which no registry serves: called members only.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

	String MULTIPART_MESSAGE = "multipart";

	Message newMessage(String type);

	void send(Message message) throws IOException;
}
