package bravedex.svarochiapp.utils;

public final class BuildConfig {
  // For stable version set debug as False
  public static Boolean DEBUG = Boolean.TRUE;
}
