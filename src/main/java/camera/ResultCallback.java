package camera;

import core.CameraResult;

/**
 * Receives a camera result, or the exception that ended the operation.
 */
public interface ResultCallback {

    void onSuccess(CameraResult cameraResult);

    void onError(Exception error);
}
