/*
 * Stand-in for the device's drawing surface (registered in robolectric.properties). Robolectric's
 * SurfaceView holder returns no canvas, so a SurfaceView would paint nothing. This holder gives a
 * canvas over a bitmap of the view's size, tells the callbacks surfaceCreated / surfaceChanged at
 * the first layout and surfaceDestroyed when the view leaves the window, and keeps the last posted
 * frame, which lastFrame copies out (for checks or to save as PNG).
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class SurfaceStandIn extends ShadowSurfaceView {
  @RealObject SurfaceView view;
  private Holder holder;

  @Implementation
  protected SurfaceHolder getHolder() {
    if (holder == null) holder = new Holder();
    return holder;
  }

  @Implementation
  protected void onAttachedToWindow() {
    getHolder();
    view.getViewTreeObserver().addOnGlobalLayoutListener(holder::layout);
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      public void onViewAttachedToWindow(View v) {}
      public void onViewDetachedFromWindow(View v) { holder.destroy(); }
    });
  }

  /** A copy of the last frame the view posted, or null before the first. */
  public static Bitmap lastFrame(SurfaceView v) {
    Holder h = ((SurfaceStandIn) Shadow.extract(v)).holder;
    if (h == null) return null;
    h.lock.lock();
    try {
      return h.posted ? h.bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
    } finally {
      h.lock.unlock();
    }
  }

  class Holder implements SurfaceHolder {
    final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    final ReentrantLock lock = new ReentrantLock(true);
    Bitmap bitmap;
    boolean created, posted;
    long lastPost;

    void layout() {
      int w = view.getWidth(), h = view.getHeight();
      if (w <= 0 || h <= 0) return;
      boolean changed = bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h;
      if (!created) {
        created = true;
        for (Callback c : callbacks) c.surfaceCreated(this);
      }
      if (changed) {
        for (Callback c : callbacks) c.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
      }
    }

    void destroy() {
      if (!created) return;
      created = false;
      for (Callback c : callbacks) c.surfaceDestroyed(this);
    }

    public void addCallback(Callback callback) { callbacks.add(callback); }
    public void removeCallback(Callback callback) { callbacks.remove(callback); }
    /**
     * Always false here; on Android it is true while surfaceCreated callbacks run.
     */
    public boolean isCreating() { return false; }
    public void setType(int type) {}
    /**
     * Ignored here, so the canvas always takes the view's size; on Android this fixes the buffer
     * size.
     */
    public void setFixedSize(int width, int height) {}
    public void setSizeFromLayout() {}
    public void setFormat(int format) {}
    public void setKeepScreenOn(boolean screenOn) {}
    public Canvas lockCanvas() { return lockCanvas(null); }

    public Canvas lockCanvas(Rect dirty) {
      int w = view.getWidth(), h = view.getHeight();
      if (!created || w <= 0 || h <= 0) return null;
      // A drawing thread of its own is held to about 60 frames a second, as a display would.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        long wait = 16 - (System.currentTimeMillis() - lastPost);
        if (wait > 0) try { Thread.sleep(wait); } catch (InterruptedException e) { return null; }
      }
      lock.lock();
      if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      }
      return new Canvas(bitmap);
    }

    public void unlockCanvasAndPost(Canvas canvas) {
      posted = true;
      lastPost = System.currentTimeMillis();
      lock.unlock();
    }

    public Rect getSurfaceFrame() { return new Rect(0, 0, view.getWidth(), view.getHeight()); }
    /**
     * Gives null here; Android's holder returns the view's Surface.
     */
    public Surface getSurface() { return null; }
  }
}
