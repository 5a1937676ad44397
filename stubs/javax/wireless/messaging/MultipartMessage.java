/*
 * Stand-in for the phone's messaging API (WMA, javax.wireless.messaging),
 * which no registry serves: called members only.
 */
package javax.wireless.messaging;

public interface MultipartMessage extends Message {

	boolean addMessagePart(MessagePart part);

	MessagePart[] getMessageParts();
}
