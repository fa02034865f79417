package dk.meldenia.coopplus;

/**
 * The build constants the Android build generates for the app module; this build is a release
 * build, as CoopApp configures AppInfo (not debuggable).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  private BuildConfig() {
  }
}
