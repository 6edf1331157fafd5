/*
 * Receives one captured SourceData on success, or the exception on failure.
 */
package camera;

import com.journeyapps.barcodescanner.SourceData;

public interface ResultCallback {

    void onSuccess(SourceData cameraResult);

    void onError(Exception error);
}
