/*
 * Stand-in for the full-screen ad SDK smapps, which no registry serves: the
 * callbacks the ad hands back to the application.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();

	void constructorMainApp();
}
