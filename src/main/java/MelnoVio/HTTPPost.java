package MelnoVio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * HTTPPost asks the server named by the JAD attribute WWWD, on a first start,
 * whether ads are to be shown.
 */
public class HTTPPost {

	private static HTTPPost instance;

	private HTTPPost() {
	}

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * Posts the app's SMID, name and version and returns the reply's body,
	 * trimmed. Errors go to the caller.
	 */
	public String HttpByPost() throws IOException {
		byte[] body = ("smid=" + encode(ConfigValue.smid) + "&name="
				+ encode(ConfigValue.appName) + "&version=" + encode(ConfigValue.version))
				.getBytes();
		HttpConnection connection = (HttpConnection) Connector
				.open(ApplicationMidlet.midlet.getAppProperty("WWWD"));
		try {
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream os = connection.openOutputStream();
			os.write(body);
			os.close();
			InputStream is = connection.openInputStream();
			StringBuffer reply = new StringBuffer();
			for (int ch; (ch = is.read()) != -1;) {
				reply.append((char) ch);
			}
			is.close();
			return reply.toString().trim();
		} finally {
			connection.close();
		}
	}

	// form encoding: letters and digits stay, every other byte becomes %XX
	private static String encode(String value) {
		StringBuffer out = new StringBuffer();
		byte[] bytes = String.valueOf(value).getBytes();
		for (int i = 0; i < bytes.length; i++) {
			char c = (char) (bytes[i] & 0xff);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				out.append(c);
			} else {
				out.append('%').append(Integer.toHexString(0x100 | c).substring(1));
			}
		}
		return out.toString();
	}
}
