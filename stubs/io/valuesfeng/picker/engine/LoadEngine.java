// Stand-in for AndroidPicturePicker's LoadEngine: the image loader a picker is given (the system picker draws its own thumbnails).
package io.valuesfeng.picker.engine;

public interface LoadEngine {
}
