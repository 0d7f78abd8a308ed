package app.web.stillrecalled;

public final class BuildConfig {
  public static final boolean DEBUG_APPCHECK = false;

  public static final String BRIDGE_URL = "https://bridge.example/appcheck-bridge.html?android=1";

  public static final String APPLICATION_ID = "app.web.stillrecalled";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "0.16.1";
}
