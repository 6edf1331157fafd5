/*
 * Holds the viewfinder size and orientation for a camera setup and hands preview-size choice and
 * framing to a swappable PreviewSizeStrategy, which is a fit strategy by default. findBestPreview
 * rotates the viewfinder when the supported-size list is inverted, then lets the strategy rank the
 * sizes.
 */
package camera;

import android.graphics.Rect;

import java.util.List;

import com.journeyapps.barcodescanner.Size;

public class CameraConfiguration {

    private PreviewSizeStrategy strategy = new FitPreviewStrategy();
    private Size viewfinderSize;
    private int orientation;
    private boolean ready = false;

    public CameraConfiguration(int orientation, Size viewfinderSize) {
        this.orientation = orientation;
        this.viewfinderSize = viewfinderSize;
    }

    /** Returns the viewfinder size, rotated when {@code isInverted} is set. */
    public Size getViewfinderSize(boolean isInverted) {
        // A null viewfinder is passed on as null, which makes sortByPreference leave the list
        // unsorted.
        if (viewfinderSize == null) {
            return null;
        }

        return isInverted ? viewfinderSize.rotate() : viewfinderSize;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Uses the stored viewfinder size as it is, without the rotation findBestPreview may apply.
     */
    public Rect getFramingRect(Size previewSize) {
        return strategy.computeFramingRect(previewSize, viewfinderSize);
    }

    /**
     * Example: with a 1080x1920 viewfinder and isInvertedList true, candidates are scored against
     * 1920x1080.
     */
    public Size findBestPreview(List<Size> rawSupportedSizes, boolean isInvertedList) {
        Size rotatedViewfinder = getViewfinderSize(isInvertedList);
        return strategy.getBestPreview(rawSupportedSizes, rotatedViewfinder);
    }

    public void setStrategy(PreviewSizeStrategy strategy) {
        this.strategy = strategy;
    }

}
