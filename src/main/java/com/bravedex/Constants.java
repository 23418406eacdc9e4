/*
 * Holds app-wide string constants: the legal and about page addresses plus version strings.
 */
package com.bravedex;

public class Constants {

    public static final String TERMS_AND_CONDITIONS = "http://vendor.example/terms_and_conditions/";
    public static final String PRIVACY_POLICY = "http://vendor.example/privacy_policy/";
    public static final String ABOUT = "http://vendor.example/about/";
    public static final String API_VERSION = "3";
    /**
     * Built from API_VERSION, so "3" yields "V3"; changing API_VERSION changes both.
     */
    public static final String APP_VERSION = "V" + API_VERSION;

    static class Partials {
    }

    static class Keys {

    }
}
