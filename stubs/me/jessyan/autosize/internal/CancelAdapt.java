// Stand-in for AndroidAutoSize's marker interface (not served by Maven Central): an Activity that implements it
// is left out of AutoSize's screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
