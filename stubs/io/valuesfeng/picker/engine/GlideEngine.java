// Stand-in for AndroidPicturePicker's GlideEngine: the Glide image loader handed to Picker.setEngine.
package io.valuesfeng.picker.engine;

public class GlideEngine implements LoadEngine {
    public GlideEngine() {
    }
}
