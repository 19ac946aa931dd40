package com.altalin.biharnews.utils;

/**
 * This class contains constants used in multiple other places
 */
public class Constants {

    //String Constants for putExtra and getExtra
    public static final String KEY_NEWSPAPER_URL = "com.altalin.biharnews.newspaper_url";
    /**
     * Intent extra key for the newspaper's display name, qualified with the package name.
     */
    public static final String KEY_NEWSPAPER_NAME = "com.altalin.biharnews.newspaper_name";


}
