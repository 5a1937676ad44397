/*
 * Stand-in for the Inneractive ad SDK, which no registry serves. No network:
 * a blank banner with a URL on this machine.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	/** A banner: the Image at index 0, its URL at index 1. */
	public static Vector getBannerAdData(MIDlet midlet) {
		Image banner = Image.createImage(150, 30);
		Graphics g = banner.getGraphics();
		g.setColor(0x339966);
		g.fillRect(0, 0, 150, 30);
		Vector bannerData = new Vector();
		bannerData.addElement(banner);
		bannerData.addElement("http://localhost/ads/inneractive/"
				+ midlet.getAppProperty("IA-X-appID"));
		return bannerData;
	}
}
