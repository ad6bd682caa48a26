package app.request.track;

import androidx.annotation.NonNull;

import image.resource.CollectionCopier;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.LifecycleTarget;

public final class LifecycleTargetSet implements Lifecycle2 {
  public final Set<LifecycleTarget<?>> targets = Collections
      .newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

  @Override
  public void onStart() {
    for (LifecycleTarget<?> target : CollectionCopier.copy(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleTarget<?> target : CollectionCopier.copy(targets)) {
      target.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (LifecycleTarget<?> target : CollectionCopier.copy(targets)) {
      target.onDestroy();
    }
  }

  public void clear() {
    targets.clear();
  }

  @NonNull
  public List<LifecycleTarget<?>> getTargets() {
    return CollectionCopier.copy(targets);
  }

  public void addTarget(@NonNull LifecycleTarget<?> target) {
    targets.add(target);
  }

  public void removeTarget(@NonNull LifecycleTarget<?> target) {
    targets.remove(target);
  }
}
