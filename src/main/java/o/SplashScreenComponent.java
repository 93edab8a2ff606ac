/*
 * Component that exposes a SplashScreenHandle through getSplashScreen.
 */
package o;

public interface SplashScreenComponent extends SelfTypedComponent<SplashScreenComponent> {
  SplashScreenHandle getSplashScreen();
}
