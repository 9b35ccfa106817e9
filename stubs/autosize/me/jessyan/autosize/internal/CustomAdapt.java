// Stand-in for AndroidAutoSize CustomAdapt (library not served): a screen's own scaling choice (by width or height, design size in dp).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
