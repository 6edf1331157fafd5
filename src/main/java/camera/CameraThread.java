package camera;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs camera work on a shared background {@link HandlerThread}. {@link #postAndAcquire(Runnable)}
 * raises the reference count and posts the work, {@link #release()} lowers the count again.
 * The thread is started on first use and stopped when the count drops to 0.
 */
class CameraThread {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static CameraThread instance;

    private final Object lock = new Object();
    private int refCount = 0;
    private HandlerThread thread;
    private Handler handler;

    private CameraThread() {
    }

    public static CameraThread getInstance() {
        if (instance == null) {
            instance = new CameraThread();
        }

        return instance;
    }

    /**
     * Creates the thread and its Handler on demand. It throws if no reference is held, so a plain
     * post while stopped fails until postAndAcquire raises the count. The caller already holds
     * lock, and re-entering it is allowed.
     */
    private void ensureStarted() {
        synchronized (lock) {
            if (handler == null) {
                if (refCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }

                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    /**
     * Looper.quit drops messages not yet handled. Clearing handler lets the next ensureStarted
     * build a fresh thread.
     */
    private void stopThread() {
        synchronized (lock) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    /**
     * Balances one postAndAcquire. The thread stops only when the count reaches exactly 0.
     */
    protected void release() {
        synchronized (lock) {
            --refCount;

            if (refCount == 0) {
                stopThread();
            }
        }
    }

    /**
     * Does not change the count. It works only while a reference is held or the thread is still
     * running.
     */
    protected void post(Runnable runnable) {
        synchronized (lock) {
            ensureStarted();
            handler.post(runnable);
        }
    }

    protected void postAndAcquire(Runnable runnable) {
        synchronized (lock) {
            // Raised before post so that ensureStarted sees a positive count and may start the
            // thread.
            ++refCount;
            post(runnable);
        }
    }
}
