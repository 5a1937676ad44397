/*
 * Stand-in for the full-screen ad SDK smapps, which no registry serves. It
 * shows no ad: the start ad hands straight back to startMainApp, the end ad
 * to ExisMainApp.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {

	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int appId, String stats,
			FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		observer.startMainApp();
	}

	public void showAtEnd() {
		observer.ExisMainApp();
	}
}
