package com.norlarix.sportlivemy;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;

    public static int colorPrimaryDark = 0x7f050030;

    public static int gradient_center = 0x7f05006a;

    public static int gradient_end = 0x7f05006b;

    public static int gradient_start = 0x7f05006c;

    public static int purple_200 = 0x7f050304;

    public static int purple_500 = 0x7f050305;

    public static int purple_700 = 0x7f050306;

    public static int teal_200 = 0x7f050313;

    public static int teal_700 = 0x7f050314;

    public static int white = 0x7f050317;

    private color() {}
  }

  public static final class drawable {
    public static int baseline_dehaze_24 = 0x7f07007a;

    public static int baseline_home_24 = 0x7f07007b;

    public static int baseline_live_tv_24 = 0x7f07007c;

    public static int baseline_people_24 = 0x7f07007d;

    public static int baseline_settings_24 = 0x7f07007e;

    public static int button_design = 0x7f070087;

    public static int gradient_color = 0x7f0700a2;

    public static int ic_launcher_background = 0x7f0700ad;

    public static int ic_launcher_foreground = 0x7f0700ae;

    public static int ic_stat_name = 0x7f0700b7;

    private drawable() {}
  }

  public static final class id {
    public static int bottom_navigation = 0x7f080060;

    public static int hamburger_icon = 0x7f0800d3;

    public static int header_bar = 0x7f0800d4;

    public static int join_us_button = 0x7f0800eb;

    public static int login_button = 0x7f0800f9;

    public static int nav_contact_us = 0x7f080136;

    public static int nav_home = 0x7f080137;

    public static int nav_setting = 0x7f080138;

    public static int secondWebView = 0x7f08018f;

    public static int toolbar = 0x7f0801dc;

    public static int toolbar_title = 0x7f0801dd;

    public static int webView = 0x7f0801f7;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0b001c;

    public static int dialog_full_screen = 0x7f0b002d;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_bar_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    public static int sport_live = 0x7f0e0003;

    public static int sportlive = 0x7f0e0004;

    public static int sportlive1 = 0x7f0e0005;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f11001c;

    public static int gcm_defaultSenderId = 0x7f110047;

    public static int google_api_key = 0x7f110048;

    public static int google_app_id = 0x7f110049;

    public static int google_crash_reporting_api_key = 0x7f11004a;

    public static int google_storage_bucket = 0x7f11004b;

    public static int project_id = 0x7f1100b8;

    public static int w = 0x7f1100c0;

    public static int w_sport_live = 0x7f1100c1;

    private string() {}
  }

  public static final class style {
    public static int Theme_SportLive = 0x7f120272;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int file_paths = 0x7f140002;

    public static int network_security_config = 0x7f140003;

    private xml() {}
  }
}
