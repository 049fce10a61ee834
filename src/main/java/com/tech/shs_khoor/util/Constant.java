package com.tech.shs_khoor.util;

/**
 * App-wide values. BASE_URL starts where the school-code lookup goes (the system property
 * "shs.base_url", else this machine) and is then set to the school's own base URL.
 */
public class Constant {

    public static String BASE_URL = System.getProperty("shs.base_url", "http://127.0.0.1:8080/");
}
