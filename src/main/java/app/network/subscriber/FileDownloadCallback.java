/*
 * Handles a Retrofit response that carries a file. A non-2xx response goes straight to onError as
 * an HttpException. Otherwise the callback itself is handed to FileDownloader.downloadFile
 * together with the resolved target file. Subclasses must supply onDownloadSuccess and may
 * override the empty onError and onProgress hooks.
 */
package app.network.subscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.welvatra.FileDownloader;
import app.welvatra.Logger;

/**
 * Writes the response body to dirName/fileName on the io scheduler and reports success, or the
 * failure to onError, on the main thread.
 */
public abstract class FileDownloadCallback implements Callback<ResponseBody> {

    public final String fileName;
    public final String dirName;

    public FileDownloadCallback(String dir, String name) {
        this.dirName = dir;
        this.fileName = name;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Failed HTTP statuses never reach the download step; onError receives the wrapped
        // response instead.
        if (!response.isSuccessful()) {
            onError(new retrofit2.HttpException(response));
            return;
        }
        final File file = FileDownloader.resolveFile(dirName, fileName);

        // The single empty string emitted only signals that downloadFile returned without
        // throwing; an exception from it goes to the error consumer below.
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                FileDownloader.downloadFile(response, file, FileDownloadCallback.this);
                e.onNext("");
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The length comes from the body's contentLength, which OkHttp itself
                        // reports as -1 when unknown; -1 is also used when the body is null.
                        onDownloadSuccess(file.toString(),response.body() != null ? response.body().contentLength() : -1);
                        Logger.debugForced("download","success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                });
    }

    public void onError(Throwable e) {
    }

    public void onProgress(float progress, long speed) {
    }

    public abstract void onDownloadSuccess(String filePath, long fileLength);

    @Override
    public void onFailure(Call call, Throwable e) {
        // Failures with no response at all share the same onError hook as HTTP and write errors.
        onError(e);
    }
}
