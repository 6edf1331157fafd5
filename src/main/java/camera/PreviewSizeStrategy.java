/*
 * Base for preview-size strategies. Subclasses supply a score per size and a framing rect.
 * getBestPreview sorts the candidates by descending score and takes the first.
 */
package camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

public abstract class PreviewSizeStrategy {
    private static final String TAG = "q";

    protected abstract float computeScore(Size size, Size viewfinderSize);

    public abstract Rect computeFramingRect(Size previewSize, Size viewfinderSize);

    /**
     * Sorts the given list in place and returns that same list. A null viewfinder leaves the order
     * untouched.
     */
    public List<Size> sortByPreference(List<Size> sizes, final Size desiredViewfinderSize) {
        if (desiredViewfinderSize == null) {
            return sizes;
        }

        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size size, Size size2) {
                float score = computeScore(size, desiredViewfinderSize);
                float score2 = computeScore(size2, desiredViewfinderSize);

                // Arguments are swapped so higher scores come first. Scores are recomputed on
                // every comparison.
                return Float.compare(score2, score);
            }
        });

        return sizes;
    }

    public Size getBestPreview(List<Size> sizes, Size viewfinderSize) {
        sizes = sortByPreference(sizes, viewfinderSize);
        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + sizes);

        // An empty list throws IndexOutOfBoundsException here. With a null viewfinder, the first
        // raw entry is returned.
        return sizes.get(0);
    }

}
