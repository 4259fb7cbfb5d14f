package com.sydalio.android;

/**
 * Tells whether a class can be loaded, used to detect test runners on the class path.
 */
public class ClassChecker {
    public boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
