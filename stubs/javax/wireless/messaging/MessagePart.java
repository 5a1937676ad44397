/*
 * Stand-in for the phone's messaging API (WMA, javax.wireless.messaging),
 * which no registry serves: one part of a multipart message.
 */
package javax.wireless.messaging;

public class MessagePart {

	private byte[] content;
	private String mimeType;
	private String contentLocation;

	public MessagePart(byte[] content, String mimeType, String contentId,
			String contentLocation, String encoding) {
		this.content = content;
		this.mimeType = mimeType;
		this.contentLocation = contentLocation;
	}

	public byte[] getContent() {
		return content;
	}

	public String getMIMEType() {
		return mimeType;
	}

	public String getContentLocation() {
		return contentLocation;
	}
}
