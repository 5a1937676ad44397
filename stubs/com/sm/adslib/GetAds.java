/*
 * Stand-in for the ad SDK com.sm.adslib, which no registry serves. No network:
 * on a thread of its own it hands the observer two blank banners, one after
 * the other, each with a URL on this machine that carries the app id.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	public GetAds(MIDlet midlet, final int appId, final int width, int height,
			String stats, final AdsObserver observer) {
		new Thread() {
			public void run() {
				for (int i = 1; i <= 2; i++) {
					try {
						// stands in for the time a banner takes to arrive
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
					Image banner = Image.createImage(width - 20, 30);
					Graphics g = banner.getGraphics();
					g.setColor(i == 1 ? 0x3366cc : 0xcc6633);
					g.fillRect(0, 0, width - 20, 30);
					Vector bannerData = new Vector();
					bannerData.addElement(banner);
					bannerData.addElement("http://localhost/ads/" + appId + "/" + i);
					observer.adsReceived(bannerData);
				}
			}
		}.start();
	}
}
