/*
 * Holds a module's name and version, both empty strings by default, and prints them in toString.
 */
package com.sydalio.android;

public class ProjectModule {
    public String name = "";
    public String version = "";

    @Override
    public String toString() {
        return StringBuilderUtil.builderOf("ProjectModule: name = ").append(this.name).append("; version = ").append(this.version).append(";").toString();
    }
}
