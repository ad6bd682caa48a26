package app.request.track;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting requests.
 */
public class RequestTracker {
  public static final String TAG = "RequestTracker";

  // Requests are held weakly, so ones nobody else references can be garbage collected.
  public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
  public boolean paused;
  // Requests set aside while tracking is paused.
  public final List<Request> pendingRequests = new ArrayList<Request>();

  /**
   * Starts tracking the given request and starts it unless requests are paused.
   */
  public void runRequest(@NonNull Request request) {
    requests.add(request);
    if (!paused) {
      request.begin();
    } else {
      request.clear();
      Log.isLoggable(TAG, Log.VERBOSE);
      pendingRequests.add(request);
    }
  }

  @VisibleForTesting
  public void addRequest(Request request) {
    requests.add(request);
  }

  /**
   * Removes and clears every tracked request.
   */
  public void clearRequests() {
    for (Request request : Util.getSnapshot(requests)) {
      removeRequest(request);
    }
    pendingRequests.clear();
  }

  /**
   * Stops tracking the given request and clears it if it was tracked.
   *
   * @return {@code true} if the request is null or was tracked by this tracker.
   */
  public boolean removeRequest(@Nullable Request request) {
    if (request == null) {
      return true;
    }
    boolean isOwnedByThis = requests.remove(request);
    isOwnedByThis = pendingRequests.remove(request) || isOwnedByThis;
    if (isOwnedByThis) {
      request.clear();
    }
    return isOwnedByThis;
  }

  /**
   * Returns {@code true} if requests are currently paused, and {@code false} otherwise.
   */
  public boolean isPaused() {
    return paused;
  }

  /**
   * Pauses tracking and pauses any running requests.
   */
  public void pauseRequests() {
    paused = true;
    for (Request request : Util.getSnapshot(requests)) {
      if (request.isRunning()) {
        request.pause();
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Pauses tracking and clears the running requests and complete ones.
   */
  public void resetRunningRequests() {
    paused = true;
    for (Request request : Util.getSnapshot(requests)) {
      if (request.isRunning() || request.isComplete()) {
        request.clear();
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Clears the requests that are neither complete nor cleared and restarts them,
   * or keeps them pending while paused.
   */
  public void retryIncompleteRequests() {
    for (Request request : Util.getSnapshot(requests)) {
      if (!request.isComplete() && !request.isCleared()) {
        request.clear();
        if (!paused) {
          request.begin();
        } else {
          pendingRequests.add(request);
        }
      }
    }
  }

  /**
   * Unpauses tracking and restarts the requests that are not running.
   */
  public void resumeRequests() {
    paused = false;
    for (Request request : Util.getSnapshot(requests)) {
      if (!request.isComplete() && !request.isRunning()) {
        request.begin();
      }
    }
    pendingRequests.clear();
  }

  @Override
  public String toString() {
    return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
  }
}
