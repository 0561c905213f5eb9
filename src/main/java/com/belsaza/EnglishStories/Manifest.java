/*
 * Holds the name of the app's C2D_MESSAGE permission in a nested permission class.
 */
package com.belsaza.EnglishStories;

/**
 * <p>This class defines constants</p>
 */
public final class Manifest {


    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.belsaza.EnglishStories.permission.C2D_MESSAGE";
    }
}
