package saschpe.android.versioninfo;

public final class R {
  private R() {}

  public static final class string {
    public static final int copyright_template = 0x7f100048;
    public static final int version_template = 0x7f1000ea;

    private string() {}
  }

  public static final class layout {
    public static final int fragment_version_info = 0x7f0b004a;

    private layout() {}
  }

  public static final class id {
    public static final int image = 0x7f080161;
    public static final int my_copyright = 0x7f0801e3;
    public static final int title = 0x7f080290;
    public static final int version = 0x7f080377;

    private id() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f06004f;
    public static final int activity_vertical_margin = 0x7f060050;

    private dimen() {}
  }
}
