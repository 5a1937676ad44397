/*
 * Runs on a background thread started by the CustomCanvasList constructor and fetches one banner,
 * storing its image and link URL in the list's shared static ad fields.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class AdFetcher implements Runnable 
{
	private CustomCanvasList owner;

	AdFetcher(CustomCanvasList owner)
	{
		this.owner = owner;
	}

	public final void run() 
	{
		try
		{
			// The counter is shared with the list's adsReceived callback: an even value after this
			// increment fills the top slot, an odd one the bottom slot, and any exception is
			// swallowed.
			owner.adCounter++;
			if ((owner.adCounter % 2) == 0) {
				Vector v1 = IADView.getBannerAdData(ApplicationMidlet.midlet);
				if (v1 != null) {
					CustomCanvasList.topAdd = (Image) v1.elementAt(0);
					System.out.println("topAdd  "+CustomCanvasList.topAdd.getHeight());
					CustomCanvasList.topAddURL = (String) v1.elementAt(1);
				}
			} else {
				Vector v1 = IADView.getBannerAdData(ApplicationMidlet.midlet);
				if (v1 != null) {
					CustomCanvasList.bottomAdd = (Image) v1.elementAt(0);
					CustomCanvasList.bottomAddURL = (String) v1.elementAt(1);
				}
			}

		}
		catch (Exception e1) {
		}

	}
}
