/*
 * Fetches one banner ad from the ad SDK and stores its image and URL in the list canvas's static
 * ad slots, then repaints that canvas synchronously. The shared adCounter picks the slot, and any
 * exception is swallowed.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class AdRefreshTask implements Runnable
{

	public final void run()
	{
		try
		{
			SMSListCanvas.supportCanvas.adCounter++;
			// adCounter starts at 1 in the canvas constructor, so this first increment makes it 2
			// and fills the top slot.
			if((SMSListCanvas.supportCanvas.adCounter % 2) == 0)
			{
				Vector vector;
				if((vector = IADView.getBannerAdData(ApplicationMidlet.midlet)) != null)
				{
					SMSListCanvas.topAdd = (Image)vector.elementAt(0);
					System.out.println("topAdd  " + SMSListCanvas.topAdd.getHeight());
					SMSListCanvas.topAddURL = (String)vector.elementAt(1);
				}
			} else
			{
				Vector vector;
				if((vector = IADView.getBannerAdData(ApplicationMidlet.midlet)) != null)
				{
					SMSListCanvas.bottomAdd = (Image)vector.elementAt(0);
					SMSListCanvas.bottomAddURL = (String)vector.elementAt(1);
				}
			}
			SMSListCanvas.supportCanvas.myPaint();
		}
		catch(Exception e)
		{
		}
	}
}
