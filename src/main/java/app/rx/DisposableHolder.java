/*
 * Collects RxJava subscriptions in a CompositeDisposable so they can be disposed together, and
 * also keeps a reference to the most recently added one.
 */
package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableHolder {

    public CompositeDisposable disposables = new CompositeDisposable();

    public Disposable currentDisposable;

    public void addDisposable(Disposable disposable) {
        currentDisposable = disposable;
        disposables.add(disposable);
    }

    public void disposeAll() {
        if (disposables != null) {
            // CompositeDisposable.remove also disposes the removed item. After dispose(), the
            // composite immediately disposes anything later passed to addDisposable instead of
            // keeping it.
            if (currentDisposable != null) disposables.remove(currentDisposable);
            disposables.dispose();
            disposables.clear();
        }
    }
}
