/*
 * Scores preview sizes for fitting inside the viewfinder with the aspect ratio kept, leaving bars
 * where the shapes differ. The framing rect centres the scaled preview within the viewfinder.
 */
package camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/** Strategy for fitting the preview image inside the viewfinder view finder. */
public class FitPreviewStrategy extends PreviewSizeStrategy {

    private static final String TAG = "n";

    @Override
    protected float computeScore(Size size, Size viewfinderSize) {
        // Non-positive sizes score 0, so they sort last and avoid dividing by zero.
        if (size.width <= 0 || size.height <= 0) {
            return 0.0f;
        }

        Size scaledPreview = size.scaleFit(viewfinderSize);

        // Below 1 means downscaling and counts as is. Above 1 means upscaling and is damped to
        // (1/r)^1.1.
        float scaleScore = scaledPreview.width * 1.0f / size.width;

        if (scaleScore > 1.0f) {
            scaleScore = (float) Math.pow(1.0f / scaleScore, 1.1);
        }

        // Product of viewfinder-to-scaled ratios. It is 1 when the fit fills the viewfinder, grows
        // with the empty border, and is cubed in the score.
        float scalingDistortion = viewfinderSize.width * 1.0f / scaledPreview.width * (viewfinderSize.height * 1.0f / scaledPreview.height);
        return scaleScore * (1.0f / scalingDistortion / scalingDistortion / scalingDistortion);
    }

    @Override
    public Rect computeFramingRect(Size previewSize, Size viewfinderSize) {
        Size scaledPreview = previewSize.scaleFit(viewfinderSize);
        Log.i(TAG, "Preview: " + previewSize + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // Here the scaled preview is no larger than the viewfinder, so dx and dy are zero or
        // negative. For example, 1080x1440 inside 1080x1920 gives the rect (0, 240, 1080, 1680).
        int dx = (scaledPreview.width - viewfinderSize.width) / 2;
        int dy = (scaledPreview.height - viewfinderSize.height) / 2;

        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }

}
