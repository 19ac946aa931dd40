/*
 * Holds the app's custom cloud-to-device message permission name as a constant.
 */
package com.altalin.biharnews;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.altalin.biharnews.permission.C2D_MESSAGE";
    }
}
