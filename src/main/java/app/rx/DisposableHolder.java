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
            disposables.delete(currentDisposable);
            disposables.dispose();
            disposables.clear();
        }
    }
}
