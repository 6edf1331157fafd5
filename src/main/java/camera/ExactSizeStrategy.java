/*
 * Scores preview sizes for stretching to the viewfinder exactly, favouring close dimensions and,
 * most strongly, a matching aspect ratio. The framing rect is always the full viewfinder.
 */
package camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/** Stretches the preview to get the exact viewfinder size. */
public class ExactSizeStrategy extends PreviewSizeStrategy {

    /**
     * Folds a ratio to at least 1 either way: 0.5 and 2 both become 2.
     */
    private static float reciprocalIfBelowOne(float f) {
        return f < 1.0f ? (1.0f / f) : f;
    }

    @Override
    protected float computeScore(Size size, Size viewfinderSize) {
        if (size.width <= 0 || size.height <= 0) {
            return 0.0f;
        }

        // Despite the name, this is a score of at most 1. For example, 540x960 against 1080x1920
        // gives 1/2/2 = 0.25.
        float scalingDistortion = 1.0f / reciprocalIfBelowOne(size.width * 1.0f / viewfinderSize.width) / reciprocalIfBelowOne(size.height * 1.0f / viewfinderSize.height);

        // Equals 1 when the aspect ratios match. The score divides by its cube, so the ratio
        // mismatch outweighs the size mismatch.
        float aspectRatioDistortion = 1.0f * reciprocalIfBelowOne((size.width * 1.0f / size.height) / (viewfinderSize.width * 1.0f / viewfinderSize.height));

        return scalingDistortion * (1.0f / aspectRatioDistortion / aspectRatioDistortion / aspectRatioDistortion);
    }

    @Override
    public Rect computeFramingRect(Size previewSize, Size viewfinderSize) {
        // The preview is stretched to the viewfinder, so the rect covers it with no offset.
        return new Rect(0, 0, viewfinderSize.width, viewfinderSize.height);
    }

}
