package app.web.stillrecalled;

/**
 * Bookkeeping for the application's packaged resources.
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ground = 0x7f050042;

    public static int mark = 0x7f050045;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f070072;

    public static int ic_launcher_foreground = 0x7f070073;

    public static int ic_notify = 0x7f070074;
  }

  public static final class font {
    private font() {}

    public static int geist = 0x7f080000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0f0020;

    public static int gcm_defaultSenderId = 0x7f0f0043;

    public static int google_api_key = 0x7f0f0044;

    public static int google_app_id = 0x7f0f0045;

    public static int google_crash_reporting_api_key = 0x7f0f0046;

    public static int google_storage_bucket = 0x7f0f0047;

    public static int project_id = 0x7f0f0095;

    public static int share_label = 0x7f0f009a;
  }

  public static final class style {
    private style() {}

    public static int Theme_StillRecalled = 0x7f100110;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 0x7f120000;
  }
}
