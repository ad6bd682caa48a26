/*
 * Forwards lifecycle start, stop and destroy callbacks to each registered target. Targets sit in a
 * weakly keyed set, so a target no longer referenced elsewhere can drop out without a call to
 * removeTarget.
 */
package app.request.track;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

public final class LifecycleTargetSet implements LifecycleListener {
  public final Set<Target<?>> targets = Collections
      .newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  @Override
  public void onStart() {
    // Iterating a snapshot lets a target add or remove targets during its callback without
    // disturbing the loop.
    for (Target<?> target : Util.getSnapshot(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> target : Util.getSnapshot(targets)) {
      target.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (Target<?> target : Util.getSnapshot(targets)) {
      target.onDestroy();
    }
  }

  public void clear() {
    targets.clear();
  }

  @NonNull
  public List<Target<?>> getTargets() {
    // Returns a copy, so callers may change the set while walking the list.
    return Util.getSnapshot(targets);
  }

  public void addTarget(@NonNull Target<?> target) {
    targets.add(target);
  }

  public void removeTarget(@NonNull Target<?> target) {
    targets.remove(target);
  }
}
