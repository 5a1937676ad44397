/*
 * Stand-in for the ad SDK com.sm.adslib, which no registry serves: the
 * callback that receives banners. Not the SDK itself.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	/** A banner: the Image at index 0, its URL at index 1. */
	void adsReceived(Vector bannerData);

	void adsReceivedError(int errorCode);
}
