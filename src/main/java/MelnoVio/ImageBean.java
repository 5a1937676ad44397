/*
 * Plain holder for one list entry: its name, thumbnail, and free and purchased flags.
 * FrameListScreen sets the name and free flag for each item and keeps the beans in its static
 * imageVector.
 */
package MelnoVio;

import javax.microedition.lcdui.Image;

public class ImageBean {

	private Image thumbImage;
	private boolean freeImage;
	private boolean purchased;
	private String imageName = "";

	public boolean isIsFreeImage() {
		return freeImage;
	}

	public void setIsFreeImage(boolean isFreeImage) {
		this.freeImage = isFreeImage;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public boolean isIsPurchased() {
		return purchased;
	}

	public void setIsPurchased(boolean isPurchased) {
		this.purchased = isPurchased;
	}

	public Image getThumImage() {
		return thumbImage;
	}

	public void setThumImage(Image thumImage) {
		this.thumbImage = thumImage;
	}
}
