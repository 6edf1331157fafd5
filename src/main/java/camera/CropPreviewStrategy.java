/*
 * Scores preview sizes for cropping, where the preview is scaled to cover the viewfinder and the
 * overflow falls outside. The framing rect centres that scaled preview over the viewfinder.
 */
package camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**  Strategy for cropping the preview image to the viewfinder aspect ratio. **/
public class CropPreviewStrategy extends PreviewSizeStrategy {

    private static final String TAG = "l";

    @Override
    protected float computeScore(Size size, Size viewfinderSize) {
        // Non-positive sizes score 0, so they sort last and never reach the divisions.
        if (size.width <= 0 || size.height <= 0) {
            return 0.0f;
        }

        Size scaledPreview = size.scaleCrop(viewfinderSize);

        // A ratio below 1 means downscaling and is kept as it is. Above 1 means upscaling and
        // becomes (1/r)^1.1, so doubling scores about 0.47 rather than 0.5.
        float croppingDistortion = scaledPreview.width * 1.0f / size.width;
        if (croppingDistortion > 1.0f) {
            croppingDistortion = (float) Math.pow(1.0f / croppingDistortion, 1.1);
        }

        // Sums the two scaled-to-viewfinder ratios. The sum is 2 for an exact match and grows with
        // cropping, and the score divides by its square.
        float scalingDistortion = scaledPreview.width * 1.0f / viewfinderSize.width + scaledPreview.height * 1.0f / viewfinderSize.height;

        return croppingDistortion * (1.0f / scalingDistortion / scalingDistortion);
    }

    @Override
    public Rect computeFramingRect(Size previewSize, Size viewfinderSize) {
        Size scaledPreview = previewSize.scaleCrop(viewfinderSize);
        Log.i(TAG, "Preview: " + previewSize + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // Example: a 1200x1920 scaled preview over a 1080x1920 viewfinder gives dx 60 and dy 0, so
        // the rect is (-60, 0, 1140, 1920).
        int dx = (scaledPreview.width - viewfinderSize.width) / 2;
        int dy = (scaledPreview.height - viewfinderSize.height) / 2;

        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }

}
